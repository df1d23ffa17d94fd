package com.miralix.godog.view

import android.content.Context
import android.content.Intent
import android.os.ResultReceiver
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.miralix.godog.R
import com.miralix.godog.activity.CongratulationActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress
import kotlinx.coroutines.launch
import unnamed.ChangeLessonProgressButtonBinding
import unnamed.BaseActivity
import unnamed.FirestoreRepository
import unnamed.SubCollection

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
                // A null state leaves the label and progress view showing their previous values.
                binding.progressView.setStatus(it, true)
            }
        }
    var lesson: Lesson? = null

    init {
        setOnClickListener {
            when (state) {
                else -> state =
                    if (state!! >= LessonProgress.State.DONE) LessonProgress.State.IN_PROGRESS
                    else LessonProgress.State.DONE
            }
            if (state == null) return@setOnClickListener
            if (state == LessonProgress.State.DONE)
                // Completing a lesson also opens its summary screen; nothing here waits for its
                // answer, so its receiver drops it.
                context.startActivity(Intent(context, CongratulationActivity::class.java)
                    .putExtra("lesson", lesson).putExtra("receiver", ResultReceiver(null)))
            state?.let {
                (context as? BaseActivity)?.apply {
                    lifecycleScope.launch {
                        LocalData.addLessonProgressState(applicationContext, lesson!!.id, it)
                        // Only completion is reported; going back to in progress is only stored
                        // locally.
                        if (it == LessonProgress.State.DONE)
                            saveProgress(it)
                    }
                }
            }
        }
    }

    /** Stores [state] as the lesson's progress in the current dog's lessonsProgress. */
    private fun saveProgress(state: LessonProgress.State) {
        val progress = lesson!!.lessonProgress.takeIf { it.parentDocumentId.isNotEmpty() }
            ?: LessonProgress.newLessonProgress(lesson!!)
        progress.stateEnum = state
        FirestoreRepository.saveSubCollectionEntity(LessonProgress::class.java, progress, SubCollection.LESSONS_PROGRESS) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
