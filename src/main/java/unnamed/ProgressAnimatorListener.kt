package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.miralix.godog.view.CircularLessonProgressView

/** Forgets the view's running animation once it ends or is cancelled; [kind] is kept from the call site. */
class ProgressAnimatorListener(private val view: CircularLessonProgressView, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.runningAnimator === animation) view.runningAnimator = null
    }
}
