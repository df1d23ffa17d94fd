/*
 * Asks the billing client for details of the subscription SKUs and returns the list it reports,
 * which can itself be null. The function returns null when any step throws.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun subscriptionCheck(): List<ProductDetails>? {
    return try {
        val productsToQuery =
            with(BillingManager) { subscriptionSkus.toProductList(ProductType.SUBS) }
        val builder = QueryProductDetailsParams.newBuilder()
        builder.setProductList(productsToQuery)
        val params = builder.build()

        val client = BillingManager.billingClient
        // Suspends until the billing client answers the query
        client.queryProductDetails(params).productDetailsList
    } catch (e: Exception) {
        // Errors are logged and recorded with the crash reporter instead of propagating, so
        // callers only see a null result.
        ErrorReporter.logger.log()
        CrashReporter.getInstance().recordException(e)
        null
    }
}
