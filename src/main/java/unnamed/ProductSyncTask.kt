package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launched at start-up: loads the store's subscriptions (subscriptionCheck) and one-time products,
 * the sections' packs and the lifetime purchase (SkuLoadingCoroutine), which paywalls and the
 * lessons list wait for. Without a store connection all lists come back empty. The constructor
 * takes the arity and continuation of the start-up launch.
 */
class ProductSyncTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BillingManager.billingClient
        // App starts the connection just before this task; a query on a client that is not ready
        // yet fails at once, so give it a moment.
        withTimeoutOrNull(10_000) { while (!client.isReady) delay(500) }
        val subs = subscriptionCheck().orEmpty()
        BillingManager.subscriptionsFlow.complete(subs)
        val inApps = SkuLoadingCoroutine(2, null)(scope).orEmpty()
        // The paywalls read the products from here (replayed to late subscribers).
        BillingManager.purchaseEvents.emit(subs.map(::SubscriptionDetails) + inApps.map(::InAppProduct))
    }
}
