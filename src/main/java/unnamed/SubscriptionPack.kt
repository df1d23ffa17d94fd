package unnamed

/** What a subscription unlocks; the picker's buttons follow this order. */
enum class SubscriptionPack { FULL_PACK, HEALTH, LESSONS }
