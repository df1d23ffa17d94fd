/*
 * A transition listener whose kind selects the action taken at the end. Kind 0 ignores every
 * callback except the end, where it detaches itself and runs target (when non-null) and then
 * payload as functions. Other kinds detach on end, set target as a View to GONE and make every
 * View in the payload list visible.
 */
package unnamed

import android.view.View
import androidx.transition.Transition
import java.util.ArrayList

class VisibilityTransitionListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        when (kind) {
            0 -> return
            else -> {
                // Removing before adding keeps this listener registered only once, even if the
                // transition starts again.
                transition.removeListener(this)
                transition.addListener(this)
            }
        }
    }

    override fun onTransitionCancel(transition: Transition) {
        when (kind) {
            0 -> return
            else -> {}
        }
    }

    override fun onTransitionPause(transition: Transition) {
        when (kind) {
            0 -> return
            else -> {}
        }
    }

    override fun onTransitionResume(transition: Transition) {
        when (kind) {
            0 -> return
            else -> {}
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (kind) {
            0 -> {
                // The listener detaches before running the callbacks, so they fire once for this
                // transition.
                transition.removeListener(this)
                (target as (() -> kotlin.Unit)?)?.invoke()
                (payload as () -> kotlin.Unit).invoke()
            }
            else -> {
                transition.removeListener(this)
                (target as View).visibility = View.GONE
                (payload as ArrayList<*>).forEach {
                    (it as View).visibility = View.VISIBLE
                }
            }
        }
    }
}
