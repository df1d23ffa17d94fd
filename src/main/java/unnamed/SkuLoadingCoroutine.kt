package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.Section
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The store's one-time products: each section's pack (its sku) and the lifetime purchase. The
 * constructor takes the arity and continuation of the launch that runs it.
 */
class SkuLoadingCoroutine(arity: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<ProductDetails>? {

    override suspend fun invoke(scope: CoroutineScope): List<ProductDetails>? {
        val failure: Exception
        val query = FirestoreRepository.loadCollection(Section::class.java, Source.DEFAULT)
        // A load that throws does so here, outside the try, so it is not reported.
        val loaded = query.awaitValue()
        try {
            // Any non-success load returns null without reporting.
            if (loaded !is ResetSuccess) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val sections = (loaded.data as Iterable<Section>).filter { !it.sku.isNullOrBlank() }
            val productsSkus = sections.map { it.sku }
            // Lifetime skus are always queried, even when no section has a sku. All are
            // queried as INAPP.
            val allSkus = productsSkus + BillingManager.lifetimeSkus
            val client = BillingManager.billingClient
            val builder = QueryProductDetailsParams.newBuilder()
            builder.setProductList(with(BillingManager) { allSkus.toProductList(ProductType.INAPP) })
            val params = builder.build()
            // Suspends until billing answers.
            return client.queryProductDetails(params).productDetailsList
        } catch (e: Exception) {
            failure = e
        }
        // Exceptions from building the query or from billing are reported, then null is returned.
        ErrorReporter.log()
        CrashReporter.getInstance().recordException(failure)
        return null
    }
}
