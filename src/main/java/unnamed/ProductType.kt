package unnamed

import com.android.billingclient.api.BillingClient

/** The store's product kinds, as the billing library names them. */
enum class ProductType(val type: String) { INAPP(BillingClient.ProductType.INAPP), SUBS(BillingClient.ProductType.SUBS) }
