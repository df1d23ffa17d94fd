package unnamed

import com.android.billingclient.api.ProductDetails

/** A one-time product: a lesson pack or the lifetime purchase. */
class InAppProduct(productDetails: ProductDetails) : BillingProduct(productDetails)
