/*
 * Reacts to a string result: when it equals the activity's flag, it logs a submitted form and
 * launches the submit coroutine, at most once.
 */
package unnamed

import android.webkit.ValueCallback
import com.miralix.godog.activity.FeedbackActivity

class FeedbackSubmitCallback(private val activity: FeedbackActivity) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value == activity.enabledFlag && !activity.backNavigationDisabled) {
            // Set before launching so a second matching value cannot submit again.
            activity.backNavigationDisabled = true
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.formSubmitted,
                FeedbackAnalyticsParams(activity, 0)
            )
            Coroutines.launch(activity, null, FeedbackSubmitCoroutine(activity))
        }
    }
}
