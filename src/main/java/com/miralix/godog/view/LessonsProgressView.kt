/*
 * Horizontal row showing one icon and one count for each of four lesson states: default, in
 * progress, skill and done. init sets each icon from its state and writes "0" into every count. It
 * then starts a LessonsProgressCollector through launchWithLifecycle, passing this view and the
 * binding.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.miralix.godog.data.entity.subcollection.LessonProgress
import unnamed.LessonsProgressCollector
import unnamed.LessonsProgressViewBinding
import unnamed.launchWithLifecycle

class LessonsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    init {
        val inflater = LayoutInflater.from(context)
        val binding = LessonsProgressViewBinding.inflate(inflater, this)

        // The binding is inflated straight into this LinearLayout, so this orientation applies to
        // its children.
        orientation = HORIZONTAL

        binding.noProgressView.setStatus(LessonProgress.State.DEFAULT, false)
        binding.inProgressView.setStatus(LessonProgress.State.IN_PROGRESS, false)
        binding.skillView.setStatus(LessonProgress.State.SKILL, false)
        binding.doneView.setStatus(LessonProgress.State.DONE, false)

        binding.noProgressLessonCount.text = "0"
        binding.inProgressLessonCount.text = "0"
        binding.doneLessonCount.text = "0"
        binding.skillLessonCount.text = "0"

        launchWithLifecycle(LessonsProgressCollector(this, binding, null))
    }
}
