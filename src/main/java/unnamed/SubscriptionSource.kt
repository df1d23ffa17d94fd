package unnamed

/** Where the paywall was opened from: the trigger it reports, under the name Settings passes it. */
typealias SubscriptionSource = OnboardingFlow
