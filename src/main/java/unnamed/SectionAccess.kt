package unnamed

/** Purchase gate of the health sections: adding reminders or events needs the subscription. */
object SectionAccess {
    /** True only with an active subscription as BillingManager last read it (unpaid by default). */
    fun isAvailable(section: SectionType): Boolean = BillingManager.purchaseStateFlow.value.mySub
}
