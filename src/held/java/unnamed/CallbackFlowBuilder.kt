package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Channel flow whose [block] must end by suspending until the channel is closed;
 * returning earlier while the channel is still open fails with an [IllegalStateException].
 */
class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // Checked only when the block returns normally; an exception from the block skips it. The
        // scope must be a ChannelProducer.
        if (!(scope as ChannelProducer).channel.isClosedForSend())
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
            "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
            "See callbackFlow API documentation for the details.")
    }

    /**
     * Copies keep the same block, so a flow with new parameters runs identical producer code.
     */
    override fun withParams(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow) =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
