package unnamed

/** What a subscription unlocks; the picker's buttons follow this order. */
enum class SubscriptionPack { FULL_PACK, HEALTH, LESSONS }

/** The analytics name of a pack. */
fun SubscriptionPack.toPropertyValue() = when (this) {
    SubscriptionPack.FULL_PACK -> SubscriptionType.fullAccess
    SubscriptionPack.HEALTH -> SubscriptionType.health
    SubscriptionPack.LESSONS -> SubscriptionType.lessons
}
