package unnamed

/** The paywall's report to its opener under the name its closing coroutine sends it. */
typealias SubscriptionResult = SubscriptionEvent
