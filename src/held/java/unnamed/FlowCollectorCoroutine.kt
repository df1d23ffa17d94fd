/*
 * Runs a buffered flow in a producer coroutine feeding a channel, then emits the channel's values
 * into the collector.
 */
package unnamed

internal suspend fun <T> flowCollect(scope: TaskScope, eventCollector: ValueCollector<T>, eventFlow: BufferedFlow<T>) {
    // A capacity of -3 is passed on as -2; any other capacity passes through unchanged.
    val capacity = if (eventFlow.capacity == -3) -2 else eventFlow.capacity
    val start = StartMode.ATOMIC
    val block = ProducerBlock(eventFlow, null)
    val channel = CoroutineLauncher.channel(capacity, 4, eventFlow.overflow)
    val producer = ProducerJob(Navigator.newContext(scope, eventFlow.context), channel)
    producer.start(start, producer, block)
    FlowSupport.emitAll(eventCollector, producer, true)
}
