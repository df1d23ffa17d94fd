/*
 * Runs a hand-written suspend state machine that calls the dispatcher's runner.purchase with the
 * dispatcher's activity, and finishes with Unit once that call completes. invoke builds a fresh
 * copy through create and starts it with Unit, so each invocation gets its own label.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function2

internal class ActivityHandoffCoroutine(
    private val dispatcher: ActivityHandoffDispatcher,
    completion: Continuation2?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation2, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        return ActivityHandoffCoroutine(dispatcher, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation2): Any? {
        return (create(p1, p2) as ActivityHandoffCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val runner = dispatcher.runner
                val activity = dispatcher.activity
                label = 1
                // Label is set to 1 before the call, so a later resume skips the purchase and only
                // rethrows any failure carried in result.
                if (runner.purchase(activity, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
