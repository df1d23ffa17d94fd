package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launched at start-up: loads the store's subscription and lifetime products, which paywalls wait
 * for. Without a store connection all lists come back empty. The constructor takes the arity and
 * continuation of the start-up launch.
 */
class ProductSyncTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BillingManager.billingClient
        // App starts the connection just before this task; a query on a client that is not ready
        // yet fails at once, so give it a moment.
        withTimeoutOrNull(10_000) { while (!client.isReady) delay(500) }
        val subs = client.productDetails(BillingManager.subscriptionSkus, BillingClient.ProductType.SUBS)
        val inApps = client.productDetails(BillingManager.lifetimeSkus, BillingClient.ProductType.INAPP)
        BillingManager.subscriptionsFlow.complete(subs)
        BillingManager.inAppProductsFlow.complete(inApps)
        // The paywalls read the products from here (replayed to late subscribers).
        BillingManager.purchaseEvents.emit(subs.map(::SubscriptionDetails) + inApps.map(::InAppProduct))
    }

    private suspend fun BillingClient.productDetails(ids: List<String>, type: String): List<ProductDetails> {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return queryProductDetails(params).productDetailsList.orEmpty()
    }
}
