package unnamed

import com.miralix.godog.view.EnhancedMotionLayout

/**
 * Completion handler: for any cause, even null, detaches listener from layout.
 */
class ListenerRemover(
    val layout: EnhancedMotionLayout, val listener: MotionTransitionListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        layout.removeTransitionListener(listener)
    }
}
