/*
 * Suspends while purchase state updates are collected into a StateCollector for the host.
 */
package unnamed

internal suspend fun runSuspendingAction(billingStateHost: SubscriptionOfferScreen) {
    BillingManager.purchaseStateFlow.collect(StateCollector(billingStateHost, 0))
}
