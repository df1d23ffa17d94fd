package unnamed

class WaitingCoroutine(arity: Int, completion: CoroutineContinuation?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(receiver: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        WaitingCoroutine(2, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as CoroutineContinuation) as WaitingCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Label 0 is the first run. Label 1 means resumed after runWithContext suspended. Any
        // other label is misuse.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // The label is set before the call, so a later resume takes the label 1 path.
            label = 1
            val outcome = CoroutineBuilders.runWithContext(this, CoroutineDispatchers.defaultDispatcher, WaitTask(2, null))
            if (outcome === suspended) {
                return suspended
            }
        }
        // WaitTask's result is discarded.
        return Unit
    }
}
