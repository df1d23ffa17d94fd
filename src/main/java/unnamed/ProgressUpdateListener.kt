package unnamed

import android.animation.ValueAnimator
import com.miralix.godog.view.GoDogProgressBar

/** Moves the bar along with an animated progress value and redraws it. */
class ProgressUpdateListener(private val bar: GoDogProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        bar.progress = animation.animatedValue as Float
        bar.invalidate()
    }
}
