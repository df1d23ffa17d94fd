package unnamed

import android.view.View
import android.widget.EditText
import com.miralix.godog.view.StarsRatingView

/**
 * The rating page's Send: logs the stars and the message with the lesson, then thanks the user;
 * the thanks button closes the lesson screen. The page sends once, so Send is disabled after.
 */
class RateSendClickListener(
    private val fragment: RateLessonFragment,
    private val ratingView: StarsRatingView,
    private val descriptionInput: EditText,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // performClick reaches a disabled button too.
        if (!v.isEnabled) return
        v.isEnabled = false
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.rateMessageSendPressed,
            RateLessonEventLogger(ratingView.rating, fragment, descriptionInput.text.toString())
        )
        RateThanksDialog(fragment.requireContext()) { fragment.activity?.finish() }.show()
    }
}
