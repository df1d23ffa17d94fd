package unnamed

import android.view.View
import android.view.ViewGroup
import com.miralix.godog.R
import com.miralix.godog.view.TipView

/**
 * The clicker's tip: a bubble saying what the clicker is for, placed just above the button it
 * points at, with one "got it" button (skip ends it as well).
 */
class TipContent(activity: BaseActivity) : TipOverlayLayout(activity, null, 0) {
    var anchorView: View? = null
    val anchorLocation = IntArray(2)
    val tipOffset = activity.dpToPx(16)
    val tipView = TipView(activity, null)

    init {
        tipView.content = activity.getString(R.string.tip_clicker_text)
        addView(tipView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID
        })
        // One step: its next button closes the walk-through.
        ViewUtils.prepareButton(nextButton)
        // The tip's height and the anchor's place are known only once laid out.
        TextWatcherUtils.attach(this, Runnable {
            val v = anchorView ?: return@Runnable
            AnalyticsTracker.logEvent(AnalyticsEvent.coachmarksClickerScreenShown, ScreenEventLambda(7))
            v.getLocationOnScreen(anchorLocation)
            // The bubble's foot overlaps the button's top part a little (0.42 of its height).
            tipView.translationY = (0.42f * v.height) + anchorLocation[1] - tipView.height - tipOffset
        })
    }

    override fun setView(view: View) {
        anchorView = view
    }
}
