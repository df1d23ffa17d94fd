/*
 * Handles the buttons on the lesson finished screen. Action 0 logs the complete event and sends
 * RESULT_OK through the activity's receiver; any other action logs continue and sends
 * RESULT_FIRST_USER, and both then finish the activity.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.miralix.godog.activity.CongratulationActivity

internal class CongratulationClickListener(
    private val activity: CongratulationActivity, private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) = when (action) {
        0 -> {
            AnalyticsTracker.logEvent(AnalyticsEvent.lessonFinishedScreenCompletePressed)
            activity.receiver.send(Activity.RESULT_OK, null)
            activity.finish()
        }
        else -> {
            AnalyticsTracker.logEvent(AnalyticsEvent.lessonFinishedScreenContinuePressed)
            activity.receiver.send(Activity.RESULT_FIRST_USER, null)
            activity.finish()
        }
    }
}
