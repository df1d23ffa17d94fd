package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import com.miralix.godog.view.TipButton

/**
 * Pre-draw work of the walking tips, chosen by [kind]: 16 shows the walk-through of the walking
 * list of [target] (a WalkingFragment): the calendar's tip, then the add button's; 18 places the
 * tip of [target] (a WalkingTipView) above its anchor.
 * [view] is the view whose pre-draw runs this; it is not kept.
 */
class SwitchRunnable(view: View, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val fragment = target as WalkingFragment
                val activity = fragment.activity as? BaseActivity ?: return
                val anchor = (fragment.binding as WalkingFragmentBinding).addWalkingButton
                val calendar = (fragment.binding as WalkingFragmentBinding).weeksProgressView
                // The calendar heads the list, so its tip is placed without scrolling.
                val calendarTip = WalkingCalendarTip(activity).apply { scrollAction = { place -> place() } }
                // Shown once: the flag is set before the walk-through comes up, as the clicker's.
                LocaleProvider.walkingHintShown = true
                TipSequence(activity)
                    .apply {
                        addStep(TipModel(calendarTip, TipPlacement(calendar, activity, 0), calendar))
                        addStep(TipModel(WalkingTipView(activity), TipPlacement(anchor, activity, 0), anchor))
                    }
                    .show()
            }
            18 -> with(target as WalkingTipView) {
                val anchor = currentView ?: return
                anchor.getLocationOnScreen(windowLocation)
                val lp = tipView.layoutParams as ConstraintLayout.LayoutParams
                // The anchor (the add-walk button) sits low on the screen, so the tip goes above it.
                lp.topMargin = maxOf(0, windowLocation[1] - tipView.height - margin)
                tipView.layoutParams = lp
            }
        }
    }
}

/** A one-step tip's next button ends the walk-through, so it reads "got it" and has no arrow. */
fun ViewUtils.prepareButton(button: TipButton) {
    button.setText(R.string.ok_got_it)
    button.setCompoundDrawables(null, null, null, null)
}
