package unnamed

/** A subscription phase's price; [offerToken] picks that offer in the billing flow. */
class SubscriptionPrice(price: Double, currencyCode: String, val offerToken: String) : PriceModel(price, currencyCode)
