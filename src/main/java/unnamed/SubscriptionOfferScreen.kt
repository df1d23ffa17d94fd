package unnamed

/**
 * A screen's launch that waits for a paid purchase state (runSuspendingAction, and StateCollector
 * kinds 0, 2 and 17): once paid, a TargetCallback acts on [target] and [cancel] ends the wait.
 */
interface SubscriptionOfferScreen {
    val target: Any?

    fun cancel()
}
