/*
 * A MotionLayout listener that acts only on progress changes, fading the host's inner layout while
 * a transition between the two initial toolbar states runs.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import com.miralix.godog.R

class ToolbarTransitionListener(val host: ToolbarContainer) : MotionLayout.TransitionListener {

    override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {}
    override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

    override fun onTransitionStarted(layout: MotionLayout?, startSet: Int, endSet: Int) {}

    override fun onTransitionChange(
        layout: MotionLayout?,
        startSet: Int,
        endSet: Int,
        progress: Float
    ) = with(ErrorLogger) {
        logd { }
        // Fades the inner layout while moving between the two initial toolbar states
        if ((startSet == R.id.initial_toolbar_start || startSet == R.id.initial_toolbar_end) &&
            (endSet == R.id.initial_toolbar_end || endSet == R.id.initial_toolbar_start)
        ) {
            // A progress of 0.25 gives alpha 0.75. Either state may be the start, so the layout
            // fades to alpha 0 over any such transition, in either direction.
            host.innerLayout.alpha = 1 - progress
        }
    }
}
