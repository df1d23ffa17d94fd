/*
 * Drives views from a running ValueAnimator by reading its animated value on each frame and
 * applying it to the object held in captured, chosen by the integer handler. Handlers 0 and 1 and
 * the else branch use the value or the frame tick directly, while 3 and 5 expect float animators.
 * The secondary constructor fixes handler 6, so it always falls to the else branch and only
 * repaints a parent view.
 */
package unnamed

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ProgressBar
import com.miralix.godog.R
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.view.AnimatedProgressBar

// Shared animator listener; [handler] selects what the animated value updates.
class AnimatorUpdateHandler(val captured: Any?, val handler: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The view argument is not stored; only host is kept, and handler 6 sends every update to the
     * else branch.
     */
    constructor(host: ViewAnimationHost, view: View) : this(host, 6)

    /**
     * Each branch casts captured to one type, so a listener built with a mismatched captured
     * object throws ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (handler) {
            0 -> (captured as AnimatedProgressBar).apply {
                // The cast to Int requires an integer animator; a float animator fails here.
                progress = animation.animatedValue as Int
            }

            1 -> (captured as CongratulationActivity).apply {
                // Only the animated number is colored violet, followed by a plain " / " separator.
                currentRepsView.text = SpannableStringBuilder(colorText(this, animation.animatedValue.toString(), R.color.violet75)).append(" / ")
            }

            2 -> (captured as com.google.android.exoplayer2.ui.a).apply {
                E = animation.animatedValue as Float
                invalidate(a)
            }

            3 -> (captured as FadingViewHolder).apply {
                // The alpha is copied directly, so the animator's range should stay within 0 to 1.
                fadingView.alpha = animation.animatedValue as Float
            }

            4 -> (captured as AnimatedDrawable).apply {
                // A null asyncMode counts as AUTOMATIC, so only ENABLED takes the invalidate path;
                // every other mode pushes the progress animator's absolute progress into
                // contentLayer, and nothing happens when contentLayer is null.
                if ((asyncMode ?: AsyncMode.AUTOMATIC) == AsyncMode.ENABLED) {
                    invalidateSelf()
                } else {
                    contentLayer?.setProgress(progressAnimator.absoluteProgress())
                }
            }

            // Each bar shows the part of the animated value that falls into its own [index, index + 1] range
            5 -> (captured as Sequence<*>).forEachIndexed { index, bar ->
                (bar as ProgressBar).progress = ((animation.animatedValue as Float) - index).coerceIn(0f, 1f).times(1000).toInt()
            }

            else -> {
                (((captured as ViewAnimationHost).state as ViewAnimationState).view.parent as View).invalidate()
            }
        }
    }

}
