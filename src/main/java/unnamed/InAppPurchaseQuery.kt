/*
 * Asks the shared billing client for subscription purchases and suspends until the result arrives.
 */
package unnamed

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

// Returns null when the query fails.
suspend fun querySubscriptions(): PurchasesResult? {
    return try {
        // The product type restricts the query to subscriptions, so one-time in-app purchases are
        // not returned.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(ProductType.SUBS)
            .build()
        BillingManager.billingClient.queryPurchasesAsync(queryPurchasesParams)
    } catch (e: Exception) {
        // Any exception is logged through the reporter before null is returned.
        ErrorReporter.reporter.log()
        null
    }
}
