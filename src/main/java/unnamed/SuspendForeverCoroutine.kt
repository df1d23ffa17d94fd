package unnamed

/**
 * Launch this in its own coroutine, since nothing after the call runs until it is cancelled.
 */
internal suspend fun PremiumOfferScreen.suspendForeverCoroutine() {
    // The flow never completes, so this suspends until cancelled.
    BillingManager.purchaseStateFlow.collect(StateCollector(this, 17))
}
