/*
 * ConstraintLayout version of the lesson progress row that also labels each of the four states:
 * default, in progress, skill and done. init gives each state its icon, a count of "0" and a
 * title. It then starts a LessonsProgressWithTitleCollector through launchWithLifecycle, passing
 * this view and the binding.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.data.entity.subcollection.LessonProgress
import unnamed.LessonsProgressWithTitleBinding
import unnamed.LessonsProgressWithTitleCollector
import unnamed.launchWithLifecycle

class LessonsProgressViewWithTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    init {
        val inflater = LayoutInflater.from(context)
        val binding = LessonsProgressWithTitleBinding.inflate(inflater, this)

        binding.noProgressView.setStatus(LessonProgress.State.DEFAULT, false)
        binding.inProgressView.setStatus(LessonProgress.State.IN_PROGRESS, false)
        binding.skillView.setStatus(LessonProgress.State.SKILL, false)
        binding.doneView.setStatus(LessonProgress.State.DONE, false)

        // Counts read "0" until other code writes them.
        binding.noProgressLessonCount.text = "0"
        binding.inProgressLessonCount.text = "0"
        binding.doneLessonCount.text = "0"
        binding.skillLessonCount.text = "0"

        // Each title comes from its state's toLocalizedCharSequence with this view's context,
        // using the same state as the matching icon.
        binding.noProgressViewTitle.text = LessonProgress.State.DEFAULT.toLocalizedCharSequence(context)
        binding.inProgressViewTitle.text = LessonProgress.State.IN_PROGRESS.toLocalizedCharSequence(context)
        binding.doneProgressViewTitle.text = LessonProgress.State.DONE.toLocalizedCharSequence(context)
        binding.skillProgressViewTitle.text = LessonProgress.State.SKILL.toLocalizedCharSequence(context)

        launchWithLifecycle(LessonsProgressWithTitleCollector(this, binding, null))
    }
}
