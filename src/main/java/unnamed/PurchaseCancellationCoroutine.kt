/*
 * Logs a lesson-package cancel event with the sections data and product when the first emitted
 * purchase list holds the product's id.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.first

internal suspend fun cancelPurchase(purchaseRequest: ProductDetails) {
    val purchases = BillingManager.purchaseEvents.first()
    val hasMatch = purchases.any { it.product.productId == purchaseRequest.productId }
    if (hasMatch) {
        // Sections data is passed only when the awaited value is a ResetSuccess holding a List;
        // otherwise an empty list is passed.
        AnalyticsTracker.instance.trackEvent(AnalyticsEvent.purchaseLessonsPackageCancelPressed, CaptureLambda(1, ((DogDataManager.sectionsSource.awaitValue() as? ResetSuccess)?.data as? List<*>).orEmpty(), purchaseRequest))
        return
    }
    val match = purchases.firstOrNull { it.product.productId == purchaseRequest.productId } ?: return
    AnalyticsTracker.instance.trackEvent(AnalyticsEvent.purchaseLessonsPackageSubscriptionCancelPressed, SwitchLambda(match, 6))
}
