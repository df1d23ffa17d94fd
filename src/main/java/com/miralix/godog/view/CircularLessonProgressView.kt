/*
 * Shows a lesson's state as a circular progress bar whose fill and color follow each new state,
 * either at once or through an animation. setStatus records the new state, works out a target fill
 * and color, and then writes them directly or runs an AnimatorSet whose update listeners write
 * them step by step. progress and progressColor hold the values to show, and applyProgressToBar is
 * the one place that pushes them into the bar.
 */
package com.miralix.godog.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.miralix.godog.R
import com.miralix.godog.data.entity.subcollection.LessonProgress
import unnamed.CircularLessonProgressBinding
import unnamed.ProgressAnimatorListener
import unnamed.StateAnimatorListener
import unnamed.getContextColor

class CircularLessonProgressView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0, R.style.CircularLessonProgressDefaultStyle) {

    private val binding = CircularLessonProgressBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so that a later state change can cancel an animation still in flight before it starts
     * its own.
     */
    var runningAnimator: AnimatorSet? = null

    var status: LessonProgress.State = LessonProgress.State.DEFAULT
        private set

    init {
        // This runs before progress is read below, and progressMax is what status.getProgress
        // receives, so every target is computed against a maximum of 1.
        binding.circularProgressBar.progressMax = 1F
    }

    /**
     * This starts as a copy of the bar's progress at construction, and after that it reaches the
     * bar only through applyProgressToBar.
     */
    var progress = binding.circularProgressBar.progress

    var progressColor = binding.circularProgressBar.progressBarColor

    fun setStatus(status: LessonProgress.State, animate: Boolean) {
        val previousState = this.status
        this.status = status
        if (previousState != status) {
            // Work happens only on a real change, so setting the same state again leaves the bar,
            // its color and any running animation untouched.
            runningAnimator?.cancel()

            val circularProgressBar = binding.circularProgressBar
            val targetProgress = status.getProgress(circularProgressBar.progressMax)
            // States other than these three get no color, so the bar keeps whatever color it
            // already has.
            val targetColor = when (status) {
                LessonProgress.State.IN_PROGRESS -> context.getContextColor(R.color.colorPaw)
                LessonProgress.State.DONE -> context.getContextColor(R.color.lightViolet2)
                LessonProgress.State.SKILL -> context.getContextColor(R.color.lightViolet2)
                else -> null
            }

            if (animate) {
                // The animation starts from what the bar shows now, so a state change that
                // cancelled an earlier animation continues from the point it reached.
                val progressAnimator = ValueAnimator.ofFloat(
                    circularProgressBar.progress,
                    targetProgress
                ).apply {
                    addUpdateListener { animator ->
                        progress = animator.animatedValue as Float
                        applyProgressToBar()
                    }
                }
                val colorAnimator = targetColor?.let { color ->
                    ValueAnimator.ofArgb(
                        circularProgressBar.progressBarColor,
                        color
                    ).apply {
                        addUpdateListener { animator ->
                            progressColor = animator.animatedValue as Int
                            applyProgressToBar()
                        }
                    }
                }
                runningAnimator = AnimatorSet().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addListener(StateAnimatorListener(previousState, this@CircularLessonProgressView))
                    addListener(ProgressAnimatorListener(this@CircularLessonProgressView, 2))
                    // listOfNotNull drops the missing color animator, so a state with no color
                    // animates only the fill.
                    playTogether(listOfNotNull(colorAnimator, progressAnimator))
                    start()
                }
            } else {
                // The animated branch does not call updateSkillIcon itself, but this branch calls
                // it directly once the values are set.
                progress = targetProgress
                targetColor?.let { progressColor = it }
                updateSkillIcon()
                applyProgressToBar()
            }
        }
    }

    fun updateSkillIcon() =
        binding.run {
            TransitionManager.beginDelayedTransition(this@CircularLessonProgressView, null)
            skill.visibility = if (status == LessonProgress.State.SKILL) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    fun applyProgressToBar() =
        binding.circularProgressBar.run {
            progressBarColor = progressColor
            this.progress = this@CircularLessonProgressView.progress
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
