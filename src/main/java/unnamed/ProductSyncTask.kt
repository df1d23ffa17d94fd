package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.miralix.godog.data.entity.Section
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launched at start-up: loads the store's subscription, lifetime and lesson-pack products, which
 * paywalls and the lessons list wait for. Without a store connection all lists come back empty. The constructor takes the arity and
 * continuation of the start-up launch.
 */
class ProductSyncTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BillingManager.billingClient
        // App starts the connection just before this task; a query on a client that is not ready
        // yet fails at once, so give it a moment.
        withTimeoutOrNull(10_000) { while (!client.isReady) delay(500) }
        val subs = client.productDetails(BillingManager.subscriptionSkus, BillingClient.ProductType.SUBS)
        BillingManager.subscriptionsFlow.complete(subs)
        // Each lesson pack is an in-app product of its own (section.sku), so the catalogue's
        // sections are asked for too, once they have loaded.
        val sections = withTimeoutOrNull(10_000) { DogDataManager.sectionsSource.awaitValue() as? ResetSuccess }
        val packSkus = (sections?.data as? List<*>).orEmpty().filterIsInstance<Section>().map { it.sku }.filter { it.isNotEmpty() }
        val inApps = client.productDetails(BillingManager.lifetimeSkus + packSkus, BillingClient.ProductType.INAPP)
        // The paywalls read the products from here (replayed to late subscribers).
        BillingManager.purchaseEvents.emit(subs.map(::SubscriptionDetails) + inApps.map(::InAppProduct))
    }

    private suspend fun BillingClient.productDetails(ids: List<String>, type: String): List<ProductDetails> {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        return queryProductDetails(params).productDetailsList.orEmpty()
    }
}
