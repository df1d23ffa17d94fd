/*
 * Handles both buttons of the lessons purchase screen, chosen by id. Id 0 logs an event and starts
 * billing; any other id goes back.
 */
package unnamed

import android.view.View
import com.miralix.godog.activity.BuyLessonsActivity

class BuyLessonsClickListener(private val activity: BuyLessonsActivity, private val id: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                AnalyticsTracker.logEvent(AnalyticsEvent.purchaseLessonsPackageBuyPressed)
                // Billing starts only when the activity's purchase is non-null; otherwise the
                // click only logs.
                activity.purchase?.let { BillingManager.launchBillingFlow2(activity, it) }
            }

            else -> {
                activity.onBackPressed()
            }
        }
    }
}
