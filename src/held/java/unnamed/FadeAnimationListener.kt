/*
 * Settles a fade when its animator ends, and what it does depends on the position the listener was
 * built with. At position 0 it cancels and clears both stored animators, empties the container,
 * detaches it from its parent and then signals the end of the transition. Any other position
 * resets the holder's state to 0. On start, only position 1 signals the start of the transition.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.ViewGroup

class FadeAnimationListener(@JvmField val callback: FadeHolder, @JvmField val position: Int) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (position) {
            0 -> {
                val container = callback.container as FadeContainer
                // Listeners are removed before cancel(), so cancelling cannot call back into this
                // teardown.
                container.fadeIn?.run {
                    removeAllListeners()
                    removeAllUpdateListeners()
                    cancel()
                }
                container.fadeIn = null
                container.fadeOut?.run {
                    removeAllListeners()
                    removeAllUpdateListeners()
                    cancel()
                }
                container.fadeOut = null

                container.removeAllViews()
                (callback.parent as ViewGroup).removeView(callback.container as FadeContainer)
                (callback.transitionListener as FadeTransitionListener?)?.onTransitionEnd()
            }
            else -> callback.updateState(0)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (position) {
            1 -> (callback.transitionListener as FadeTransitionListener?)?.onTransitionStart()
            else -> super.onAnimationStart(animation)
        }
    }
}
