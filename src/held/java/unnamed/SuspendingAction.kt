package unnamed

internal suspend fun runSuspendingAction(billingStateHost: BillingStateHost) {
    // collect suspends while the flow emits; cancelling the calling coroutine ends collection.
    BillingManager.purchaseStateFlow.collect(BillingStateCollector(billingStateHost, 0))
}
