/*
 * Inflates the walking calendar tip. On pre-draw it hands scrollAction a callback that places the
 * tip below the view set through setView and points the bubble's top at 42% of its width.
 */
package unnamed

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.view.TipView
import io.github.florent37.shapeofview.shapes.BubbleView

class WalkingCalendarTip(context: BaseActivity) : TipOverlayLayout(context, null, 0) {
    val tipSizePx = DensityUtils.dpToPx(context, 40)
    private var view: View? = null
    val tipView: TipView
    val location = IntArray(2)
    val anchorRatio = 0.42f

    var scrollAction: ((() -> Unit) -> Unit)? = null

    init {
        inflate(context, R.layout.tip_walking_calendar, this)
        tipView = findViewById(R.id.calendar_tip)
        skipButton.text = context.getString(R.string.skip_all)

        TextWatcherUtils.runOnPreDraw(this) {
            scrollAction?.invoke {
                // topMargin is the view's bottom plus tipSizePx. For example, a bottom of 300 and
                // a tipSizePx of 120 give 420. view is cleared afterwards, so later callbacks do
                // nothing until setView is called again.
                view?.bottom?.let {
                    val lp = tipView.layoutParams as LayoutParams
                    lp.topMargin = it + tipSizePx
                    tipView.layoutParams = lp

                    tipView.bubblePosition = BubbleView.POSITION_TOP
                    tipView.bubblePercent = anchorRatio

                    view = null
                }
            }
        }
    }

    override fun setView(view: View) {
        this.view = view
    }
}
