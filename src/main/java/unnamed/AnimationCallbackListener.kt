package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [action] around a placeholder fade: kind 0 once the fade-out ends (the faded views are then
 * hidden), kind 1 as the fade-in starts (the views must be visible to fade in).
 */
class AnimationCallbackListener(private val action: () -> Unit, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) action()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) action()
    }
}
