package unnamed

/** A page of the dog-creation wizard that can hide the wizard's bottom navigation. */
interface SubscriptionCallbacks {
    fun isNavBarVisible(): Boolean
}
