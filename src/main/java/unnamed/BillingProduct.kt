package unnamed

import com.android.billingclient.api.ProductDetails

/** A product the store sells; callers reach its details under several names. */
abstract class BillingProduct(val productDetails: ProductDetails) {
    val details: ProductDetails get() = productDetails
    val product: ProductDetails get() = productDetails
    val purchase: ProductDetails get() = productDetails
    val sku: String get() = productDetails.productId

    /** The lowest price with its currency sign, or "" when the store gave none. */
    open fun formatPrice(): CharSequence {
        val p = BillingManager.getLowestOffer(productDetails) ?: return ""
        return FormatUtils.formatCurrency(p.priceMicros / 1E6, p.currencyCode)
    }

    override fun toString(): String = "${javaClass.simpleName}($sku)"
}

typealias SubscriptionItem = BillingProduct
