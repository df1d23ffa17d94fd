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
                // A null state leaves the label and progress view showing their previous values.
                binding.progressView.setStatus(it, true)
            }
        }
    var lesson: Lesson? = null

    init {
        setOnClickListener(DispatchingClickListener {
            when (state) {
                else -> state =
                    if (state!!.isCompleted) LessonProgress.State.STARTED
                    else LessonProgress.State.COMPLETED
            }
            if (state == null) return@DispatchingClickListener
            if (state == LessonProgress.State.COMPLETED)
                // Completing a lesson also opens its summary screen; nothing here waits for its
                // answer, so its receiver drops it.
                context.startActivity(Intent(context, CongratulationActivity::class.java)
                    .putExtra("lesson", lesson).putExtra("receiver", ResultReceiver(null)))
            state?.let {
                (context as? BaseActivity)?.apply {
                    lifecycleScope.launch {
                        LocalData.addLessonProgressState(applicationContext, lesson!!.id, it)
                        // Only completion is reported; going back to STARTED is only stored
                        // locally.
                        if (it == LessonProgress.State.COMPLETED)
                            sendReportPersistently(applicationContext,it)
                    }
                }
            }
        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
