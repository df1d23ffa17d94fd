/*
 * A ProgressBar whose stored progress and max are a thousand times the values callers use, so
 * ValueAnimator can pass through many intermediate integers between two whole steps. The static
 * animateProgress animates from the current stored value to a new target over two seconds and
 * cancels any animation still running. setProgressWithoutAnimation jumps straight to a value
 * instead. getProgress and setMax convert between the caller's scale and the stored one, and the
 * animate overload of setProgress is blocked.
 */
package com.miralix.godog.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar

// Progress is kept internally multiplied by 1000; callers see the unscaled value
class AnimatedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val DEFAULT_PROGRESS = 0

        @JvmStatic
        fun animateProgress(bar: AnimatedProgressBar, progress: Int) {
            val interpolator = AccelerateDecelerateInterpolator()
            when {
                // With a target of 0 and a current value already 0, progress is simply set to 0
                // and no animation starts.
                progress == 0 && bar.getProgressWithoutScale() == DEFAULT_PROGRESS ->
                    bar.progress = DEFAULT_PROGRESS
                // A target equal to the current unscaled value matches neither branch and leaves
                // any running animation alone.
                progress != bar.getProgressWithoutScale() -> {
                    bar.animator?.cancel()
                    // Example: after setMax(10) the stored max is 10000, so animateProgress(bar,
                    // 15) caps 15 at 10000 / 1000 = 10 and animates from the stored value to
                    // 10000.
                    bar.animator = ValueAnimator.ofInt(
                        bar.getScaledProgress(),
                        progress.coerceAtMost(bar.getMax() / 1000) *
                                1000
                    )
                    // The listener writes stored-scale values through the inherited one-argument
                    // setter, which this class does not override, so no further scaling happens.
                    bar.animator?.addUpdateListener { bar.progress = it.animatedValue as Int }
                    bar.animator?.apply {
                        duration = 2000
                        this.interpolator = interpolator
                        start()
                    }
                }
            }
        }
    }

    private var animator: ValueAnimator? = null

    override fun setProgress(progress: Int, animate: Boolean) {
        // Any direct call to the two-argument form throws, so progress must go through
        // animateProgress or setProgressWithoutAnimation.
        throw IllegalAccessException("Use setProgressWithAnimation")
    }

    init {
        progress = DEFAULT_PROGRESS
    }

    /**
     * Example: setMax(5) stores 5000; getMax is not overridden and returns that stored value.
     */
    override fun setMax(max: Int) {
        super.setMax(max * 1000)
    }

    /**
     * Integer division drops the fraction, so a stored 2999 reads as 2.
     */
    override fun getProgress(): Int = super.getProgress() / 1000

    private fun getProgressWithoutScale() = super.getProgress() / 1000

    private fun getScaledProgress() = super.getProgress()

    @Suppress("MemberVisibilityCanBePrivate")
    fun setProgressWithoutAnimation(progress: Int) {
        // Example: passing 3 stores 3000, which getProgress reads back as 3.
        super.setProgress(progress * 1000)
    }
}
