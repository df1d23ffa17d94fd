/*
 * Builds the walking tip overlay by inflating its layout into itself. Inflating with a root
 * returns that root, so the click dispatcher is set on the overlay. It also attaches a
 * text-watcher runnable and prepares the next button. It stores the last view passed to setView
 * and always asks to hide skip.
 */
package unnamed

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.view.TipView

class WalkingTipView(context: BaseActivity) : TipOverlayLayout(context, null, 0) {
    val margin = DensityUtils.dpToPx(context, 5)
    var currentView: View? = null
    val dismissable = true
    val tipView: TipView
    val windowLocation = IntArray(2)

    init {
        DensityUtils.dpToPx(context, 88)
        View.inflate(context, R.layout.tip_walking, this).setOnClickListener(
            ClickDispatcher2(this, 11))
        val findViewById = findViewById<TipView>(R.id.tc_tip)
        tipView = findViewById
        TextWatcherUtils.attach(this, SwitchRunnable(this, this, 18))
        val tipNextButton = nextButton
        ViewUtils.prepareButton(tipNextButton)
    }

    override fun shouldHideSkip(): Boolean = dismissable

    override fun setView(view: View) {
        currentView = view
    }
}
