package unnamed

/** How often a subscription renews. */
enum class SubscriptionPeriod { WEEKLY, MONTHLY, ANNUAL }
