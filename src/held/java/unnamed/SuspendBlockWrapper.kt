/*
 * Holds a payload and an integer kind. On invokeBlock it branches on kind to handle the payload
 * against the given scope: it starts it as a scoped block undispatched, emits it as a value, runs
 * it as a block on a checked collector, or combines it as an array of blocks. Each kind must come
 * with a matching payload type, because every branch except emit casts the payload.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SuspendBlockWrapper(
    private val payload: Any?,
    private val kind: Int,
) : SuspendBlock {

    // kind selects how the payload is collected into the scope
    override suspend fun invokeBlock(scope: CoroutineScopeLike) {
        when (kind) {
            // The value from startUndispatched is returned, so the call either completes in place
            // or suspends.
            0 -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val coroutine = ScopedCoroutine(continuation, continuation.context)
                CoroutineStarter.startUndispatched(
                    coroutine,
                    coroutine,
                    ScopedCollectLambda(payload as ScopedBlock, scope, null),
                )
            }

            1 -> scope.emit(payload)

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val block = payload as suspend CoroutineScopeLike.() -> Unit
                val f = CheckedCollector(scope, coroutineContext)
                try {
                    block.invoke(f)
                } finally {
                    // This sits in finally, so the collector is released even when the block
                    // throws or is cancelled.
                    f.releaseIntercepted()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val registration = payload as Array<SuspendBlock>
                val accessor = ArrayFactoryLambda(registration, 8)
                FlowCombiner.combine(
                    scope,
                    CombineTransformLambda(3, null, 1),
                    accessor,
                    registration,
                )
            }
        }
        return Unit
    }
}
