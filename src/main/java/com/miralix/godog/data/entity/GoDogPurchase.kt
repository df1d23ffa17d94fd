/*
 * Wraps billing SKU details as either a subscription, whose plan type is derived from the SKU
 * string at construction, or an in-app item. Both kinds expose the SKU as id and a
 * currency-formatted price.
 */
package com.miralix.godog.data.entity

import com.android.billingclient.api.SkuDetails
import unnamed.FormatUtils

sealed class GoDogPurchase(val skuDetails: SkuDetails) {
    class Subscription(skuDetails: SkuDetails) : GoDogPurchase(skuDetails) {
        val type: Type

        enum class Type {
            Monthly, Annual
        }

        /**
         * The two promotional SKUs map to Annual as well, so type alone does not distinguish them
         * from the regular annual plan.
         */
        init {
            // An unknown SKU fails here
            type = when (skuDetails.sku) {
                "subscription_annually" -> Type.Annual
                "subscription_annually_promo_black_friday" -> Type.Annual
                "subscription_annually_promo_x_mas" -> Type.Annual
                "subscription_monthly" -> Type.Monthly
                else -> null
            }!!
        }
    }

    class InApp(skuDetails: SkuDetails) : GoDogPurchase(skuDetails)

    val id: String = skuDetails.sku

    // The price amount comes in micro-units
    val priceWithCurrencySign: CharSequence =
        FormatUtils.formatCurrency(skuDetails.priceAmountMicros / 1_000_000.0, skuDetails.priceCurrencyCode)
}
