/*
 * Callback that, whatever Throwable or null it gets, removes its stored transition listener from
 * layout.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import com.miralix.godog.view.EnhancedMotionLayout

class ListenerRemover(
    val layout: EnhancedMotionLayout, val listener: MotionLayout.TransitionListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        layout.removeTransitionListener(listener)
    }
}
