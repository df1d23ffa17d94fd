package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.miralix.godog.R

/**
 * The spotlight walk-through: each step dims the screen around its view and shows its tip, whose
 * next button moves on (or ends the walk-through after the last step) and whose skip button ends it.
 */
class TipSequence(
    val activity: BaseActivity
) : SequenceBase() {

    /**
     * Targets are built in insertion order, and each step gets its index.
     */
    val steps = ArrayList<TipModel>()

    fun addStep(step: TipModel) {
        steps.add(step)
    }

    fun show() {
        // The spotlight handle is only built after the listeners. The listeners reach it through
        // this holder, which is filled before start.
        val routine = SpotlightHolder(0)

        // Each step's tip block is shown as the overlay of a target anchored at the step's view.
        val targets = steps.mapIndexed { index, model ->
            model.tipBlock.onNextListener = CoachmarkTipAction(this, model, index, routine)
            val tipBlock = model.tipBlock
            tipBlock.onSkipListener = { DispatchingFunction0(routine, 17)() }
            tipBlock.setView(model.view)
            TargetBuilder()
                .setAnchor(model.view)
                .setOverlay(tipBlock)
                .setShape(model.shape)
                .build()
        }

        val coachmarks = CoachmarkHelper(activity)
        coachmarks.setTargets(targets)
        val builder = coachmarks.builder
        builder.setBackgroundColor(activity.getColor(R.color.tipBackgroundColor))
        coachmarks.setListener(CoachmarkCallback(6))
        val decorView = activity.window.decorView as ViewGroup
        builder.setContainer(coachmarks.container as FrameLayout)
        builder.setOnSpotlightListener(CoachmarkEndAction(9, decorView, coachmarks, false))
        val spotlight = SpotlightSession(builder.build())
        // This must be set before start(), or next/skip listeners would find no handle.
        routine.value = spotlight
        spotlight.start()
    }
}
