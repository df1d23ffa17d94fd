/*
 * On click, logs subscriptionTypePressed for the view and then refreshes its plan UI. A select of
 * 0 passes 2 to SubscribeViewEventParams, and any other select passes 1.
 */
package unnamed

import com.miralix.godog.view.SubscribeView

class SubscribeClickListener(val view: SubscribeView, val select: Int) : OnSelectedListener {

    override fun onClick() {
        when (select) {
            0 -> with(view) {
                AnalyticsTracker.instance.trackEvent(
                    AnalyticsEvent.subscriptionTypePressed,
                    SubscribeViewEventParams(this, 2)
                )
                updatePlansUi()
            }

            else -> with(view) {
                AnalyticsTracker.instance.trackEvent(
                    AnalyticsEvent.subscriptionTypePressed,
                    SubscribeViewEventParams(this, 1)
                )
                updatePlansUi()
            }
        }
    }
}
