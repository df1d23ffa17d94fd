package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import com.miralix.godog.view.TipButton

/**
 * Pre-draw work of the walking tip, chosen by [kind]: 16 shows the tip over the walking list of
 * [target] (a WalkingFragment); 18 places the tip of [target] (a WalkingTipView) above its anchor.
 * [view] is the view whose pre-draw runs this; it is not kept.
 */
class SwitchRunnable(view: View, private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val fragment = target as WalkingFragment
                val activity = fragment.activity as? BaseActivity ?: return
                val tip = WalkingTipView(activity)
                tip.setView((fragment.binding as WalkingFragmentBinding).addWalkingButton)
                // Next, skip or a tap anywhere closes the tip for good.
                tip.onNextListener = {
                    (tip.parent as? ViewGroup)?.removeView(tip)
                    LocaleProvider.walkingHintShown = true
                }
                tip.onSkipListener = tip.onNextListener
                activity.findViewById<ViewGroup>(android.R.id.content)
                    .addView(tip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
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

/** The walking tip is the only one shown, so its next button just closes it. */
fun ViewUtils.prepareButton(button: TipButton) {
    button.setText(R.string.ok_got_it)
    button.setCompoundDrawables(null, null, null, null)
}
