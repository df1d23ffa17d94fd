/*
 * Runs a collector on a shared stream as the sharing policy says. Eagerly, it collects at once.
 * Lazily, it first suspends until the subscription count passes SubscriberPredicate. Any other
 * policy drives collection from commands derived from the subscription count.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

suspend fun <T> SharingPolicy.collectContinuation(
    collector: ValueStream<T>,
    scope: SharedStream,
    value: T,
) {
    when (this) {
        SharingPolicies.eagerly -> {
            collector.collect(scope)
        }
        SharingPolicies.lazily -> {
            StreamOps.first((scope as SubscribableStream).subscriptionCount, SubscriberPredicate(2, null))
            collector.collect(scope)
        }
        else -> {
            // distinctUntilChanged drops repeated commands, so SharingCommandHandler sees each
            // change of command once.
            val commands = StreamOps.distinctUntilChanged(command((scope as SubscribableStream).subscriptionCount))
            val handler = SharingCommandHandler(collector, scope, value, null)
            StreamOps.buffer(
                LatestTransformStream(
                    LatestMapping(handler, null, 0),
                    commands,
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflowPolicy.SUSPEND,
                ),
                0,
            ).collect(NoOpCollector)
        }
    }
}
