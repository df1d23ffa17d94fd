package unnamed

/**
 * Values of user properties and event parameters. toString() is what the trackers receive: the
 * constant name unless a constant names its own text.
 */
enum class AnalyticsPropertyValue(private val text: String? = null) {
    creating, editing, emptyEmail, expiredReminder, healthArticle, invalidEmail, invalidPassword,
    notSet, ok, referralSourceInvited("invited"), reminder, subscriptionAnnual, subscriptionMonthly,
    subscriptionNone, subscriptionWeekly, undefined;

    override fun toString(): String = text ?: name
}
