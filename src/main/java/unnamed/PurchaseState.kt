package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the user may open. BillingManager maps a full subscription to both flags, a health one to
 * [mySub] and a lessons one to [lifetime]. Both start false: only the store (or a test) raises them.
 */
data class PurchaseState(val mySub: Boolean, val lifetime: Boolean) {
    val health: Boolean get() = mySub
    val lessons: Boolean get() = lifetime

    /**
     * Any paid part unlocked. The screens ask it four ways (isPremium, isSubscribed(),
     * hasSubscription() too); added code asks this one. Its getter gets another JVM name, as
     * isSubscribed() takes the getter's.
     */
    @get:JvmName("subscribed")
    val isSubscribed: Boolean get() = mySub || lifetime
    val isPremium: Boolean get() = isSubscribed
    fun isSubscribed(): Boolean = isSubscribed
    fun hasSubscription(): Boolean = isSubscribed
}

/** Raises the purchase flags under the names the user-record sync gives them; null keeps a flag. */
fun MutableStateFlow<PurchaseState>.updateState(
    isLessonsSubscriptionActiveFlagOrNull: Boolean? = null,
    isHabitsSubscriptionActiveFlagOrNull: Boolean? = null
) {
    value = PurchaseState(
        mySub = isHabitsSubscriptionActiveFlagOrNull ?: value.mySub,
        lifetime = isLessonsSubscriptionActiveFlagOrNull ?: value.lifetime
    )
}
