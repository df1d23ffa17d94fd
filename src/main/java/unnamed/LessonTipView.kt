/*
 * Shows a lesson tip overlay whose tip sits just below a target view passed in through setView.
 * Inflation and the skip label happen at construction, while positioning waits for the first
 * pre-draw.
 */
package unnamed

import android.view.View
import androidx.core.view.doOnPreDraw
import com.miralix.godog.R
import com.miralix.godog.view.TipView

class LessonTipView(context: BaseActivity) : TipOverlayLayout(
    context, null, 0
) {
    val tipView: TipView
    private var view: View? = null
    val scale = 0.42f
    val location = IntArray(2)
    val margin = DensityUtils.dpToPx(context, 16)

    override fun setView(view: View) {
        this.view = view
    }

    init {
        inflate(context, R.layout.tip_lesson, this)
        tipView = findViewById(R.id.lesson_tip)
        skipButton.text = context.getString(R.string.skip_all)
        // Place the tip below the target view before the next draw
        doOnPreDraw {
            val view = view
            // setView must be called before that pre-draw, because doOnPreDraw fires only once.
            // The top margin is the target's screen y plus its height plus margin: for example, y
            // 300, height 100 and margin 48px give 448.
            view?.run {
                getLocationOnScreen(location)
                (tipView.layoutParams as LayoutParams).topMargin = location[1] + height + margin
            }
        }
    }
}
