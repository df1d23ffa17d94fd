package unnamed

import com.miralix.godog.view.SubscribeView

/**
 * The subscriptionTypePressed event's parameters (CaptureLambda kind 28): the pressed plan, the
 * checked plan, the source screen and the trigger. [plan] is 2 for the weekly card and 1 for the
 * annual one, as SubscribeClickListener passes them for the cards SubscribeView sets in that order.
 */
fun SubscribeViewEventParams(view: SubscribeView, plan: Int): (AnalyticsLogger) -> Any? = CaptureLambda(
    28,
    if (plan == 2) AnalyticsPropertyValue.subscriptionWeekly else AnalyticsPropertyValue.subscriptionAnnual,
    view,
)
