/*
 * A ConstraintLayout button that shows a lesson progress state, styled by default with
 * ChangeProgressButtonStyle. Assigning state updates the localized label and the progress view.
 * Assigning null stores null but leaves the last shown state on screen. Taps go to a
 * DispatchingClickListener attached at construction, and lesson is a plain holder for the related
 * Lesson.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress
import unnamed.ChangeLessonProgressButtonBinding
import unnamed.DispatchingClickListener

class ChangeLessonProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, R.style.ChangeProgressButtonStyle) {

    val binding = ChangeLessonProgressButtonBinding.inflate(LayoutInflater.from(context), this)
    var state: LessonProgress.State? = null
        set(value) {
            field = value
            value?.let {
                binding.progressText.text = it.toLocalizedCharSequence(context)
                // setStatus receives the same state as the label, which keeps both views
                // consistent.
                binding.progressView.setStatus(it, true)
            }
        }
    var lesson: Lesson? = null

    init {
        // A tap opens the status dialog (LessonLogDialog); the state it stores comes back to [state].
        setOnClickListener(DispatchingClickListener(this, 4))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
