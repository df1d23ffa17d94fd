/*
 * A function object whose four captured values mean different things depending on kind. Kind 0
 * adds purchase-screen parameters to an AnalyticsLogger, and any other kind refreshes the
 * subscription plan cards of a fragment. Both branches return Unit. The casts throw
 * ClassCastException when a captured value does not match the type its branch expects.
 */
package unnamed

class PurchaseTrackingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val logger = input as AnalyticsLogger
                val eventType = second as String
                val session = third as SessionConfig
                // The first value only works as a flag: when it is non-null, the screen view is
                // logged, and its value is never read.
                if (first != null) {
                    logger.logScreenView(ScreenName.purchaseLessonsPackage)
                }
                logger.putText(EventParam.discountType, eventType)
                // The campaign and the trigger are added only when they are present, so a null
                // value adds no parameter.
                val campaign = session.campaign()
                if (campaign != null) {
                    logger.putText(EventParam.campaign, campaign)
                }
                val trigger = fourth as WidgetType?
                if (trigger != null) {
                    logger.putText(EventParam.subscriptionTrigger, trigger.name)
                }
                return kotlin.Unit
            }
            else -> {
                val subscription = input as SubscriptionDetails
                val fragment = first as SubscriptionFragment
                val binding = second as SubscriptionBinding
                val weeklyPurchase = third as SubscriptionDetails
                val annualPurchase = fourth as SubscriptionDetails
                // The cards are drawn from the captured weekly and annual details, not from the
                // input.
                fragment.updatePlanCards(binding, weeklyPurchase, annualPurchase)
                return kotlin.Unit
            }
        }
    }
}
