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
import unnamed.DialogTrigger
import unnamed.DispatchingClickListener
import unnamed.FirestoreRepository
import unnamed.SubCollection
import unnamed.TriggerDialogs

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
        // A tap opens the status dialog (LessonLogDialog), whose pick comes back to [pick].
        setOnClickListener(DispatchingClickListener(this, 4))
    }

    /** Shows and stores [picked], the state chosen in the status dialog. */
    fun pick(picked: LessonProgress.State) {
            val changed = picked != state
            when (state) {
                else -> state = picked
            }
            if (state == null) return
            if (state == LessonProgress.State.DONE)
                // Completing a lesson also opens its summary screen; nothing here waits for its
                // answer, so its receiver drops it.
                context.startActivity(Intent(context, CongratulationActivity::class.java)
                    .putExtra("lesson", lesson).putExtra("receiver", ResultReceiver(null)))
            state?.let {
                (context as? BaseActivity)?.apply {
                    lifecycleScope.launch {
                        LocalData.addLessonProgressState(applicationContext, lesson!!.id, it)
                        // Every state picked in the dialog is stored, as ItemClickHandler kind 8 does.
                        saveProgress(it)
                    }
                    // A changed status may bring up the rate prompt, as ItemClickHandler kind 8 does.
                    if (changed) TriggerDialogs.forTrigger(this, DialogTrigger.StatusTrigger)?.show()
                }
            }
    }

    /** Stores [state] as the lesson's progress in the current dog's lessonsProgress. */
    private fun saveProgress(state: LessonProgress.State) {
        val progress = lesson!!.lessonProgress.takeIf { it.parentDocumentId.isNotEmpty() }
            ?: LessonProgress.newLessonProgress(lesson!!)
        // Keyed by its dog_lesson id, so a later pick overwrites it even if the lessons were reloaded meanwhile.
        progress.documentId = progress.documentId.ifEmpty { progress.id }
        progress.stateEnum = state
        FirestoreRepository.saveSubCollectionEntity(LessonProgress::class.java, progress, SubCollection.LESSONS_PROGRESS) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
