/*
 * Classifies a billing product by its id into a pack tier and a billing period, and formats the
 * price of its lowest offer. Both lookups run in the constructor, so an id missing from either
 * table throws NotImplementedOperationError and no object is made.
 */
package unnamed

import com.android.billingclient.api.ProductDetails

class SubscriptionDetails(productDetails: ProductDetails) :
    SubscriptionItem(productDetails) {
    val tier: SubscriptionPack
    val period: SubscriptionPeriod

    init {
        val productId = productDetails.productId
        // For example, "full_subscription_weekly" maps to FULL_PACK here and to WEEKLY below. Note
        // that "subscription_annual_promo_xmas" is FULL_PACK, while
        // "subscription_annually_promo_x_mas" is LESSONS.
        this.tier = when (productId) {
            "full_subscription_annually",
            "full_subscription_annually_packagediscount",
            "full_subscription_annually_discount",
            "full_subscription_annually_welcomeoffer",
            "full_subscription_weekly",
            "full_subscription_monthly",
            "subscription_annual_promo_xmas" -> SubscriptionPack.FULL_PACK
            "subscription_monthly",
            "subscription_annually",
            "subscription_annually_promo_black_friday",
            "subscription_annually_promo_x_mas",
            -> SubscriptionPack.LESSONS
            "health_subscription_annually",
            "health_subscription_monthly",
            -> SubscriptionPack.HEALTH
            else -> throw NotImplementedOperationError("Not implemented type for $productDetails")
        }
        // Every id in the tier table appears here too, so any id that passes the tier check also
        // gets a period.
        this.period = when (productId) {
            "full_subscription_annually_welcomeoffer",
            "full_subscription_annually_packagediscount",
            "subscription_annually_promo_x_mas",
            "subscription_annually_promo_black_friday",
            "full_subscription_annually",
            "full_subscription_annually_discount",
            "subscription_annual_promo_xmas",
            "subscription_annually",
            "health_subscription_annually",
            -> SubscriptionPeriod.ANNUAL
            "subscription_monthly",
            "health_subscription_monthly",
            "full_subscription_monthly",
            -> SubscriptionPeriod.MONTHLY
            "full_subscription_weekly" -> SubscriptionPeriod.WEEKLY
            else -> throw NotImplementedOperationError("Not implemented type for $productDetails")
        }
    }

    override fun formatPrice(): CharSequence {
        // With no lowest offer the price is an empty string. Otherwise the micros are divided by
        // one million, so 4990000 becomes 4.99 in the offer's currency.
        val p = BillingManager.getLowestOffer(productDetails) ?: return ""
        return FormatUtils.formatCurrency(p.priceMicros / 1E6, p.currencyCode)
    }
}
