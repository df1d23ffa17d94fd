package unnamed

/** The launch that suspendForeverCoroutine hands to StateCollector kind 17, under the name that kind casts to. */
typealias PremiumOfferScreen = SubscriptionOfferScreen
