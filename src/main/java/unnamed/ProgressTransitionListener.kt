package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import com.miralix.godog.view.EnhancedMotionLayout

/**
 * The one base listener of EnhancedMotionLayout: passes start, completion and triggers on to every
 * added listener. Progress is not passed on here, as each transition's MotionProgressView already
 * reports it.
 */
class ProgressTransitionListener(private val layout: EnhancedMotionLayout) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        layout.transitionListeners.forEach { it.onTransitionStarted(motionLayout, startId, endId) }
    }

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        layout.transitionListeners.forEach { it.onTransitionCompleted(motionLayout, currentId) }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {
        layout.transitionListeners.forEach { it.onTransitionTrigger(motionLayout, triggerId, positive, progress) }
    }
}
