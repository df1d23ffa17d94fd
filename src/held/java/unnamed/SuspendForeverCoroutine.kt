package unnamed

/**
 * Launch this in its own coroutine, since nothing after the call runs until it is cancelled.
 */
internal suspend fun SubscriptionValidationActivity.suspendForeverCoroutine() {
    // The flow never completes, so this suspends until cancelled.
    AuthCheckFlow.purchaseStateFlow.collect(TaggedCollector(this, 17))
}
