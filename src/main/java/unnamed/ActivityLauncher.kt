package unnamed

/** The launch that ResumeAction hands to StateCollector kind 2, under the name ResumeAction gives it. */
typealias ActivityLauncher = SubscriptionOfferScreen
