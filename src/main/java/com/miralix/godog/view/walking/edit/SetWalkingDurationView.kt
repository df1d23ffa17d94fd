/*
 * Shows a walk duration field and, once setChangeDurationAction has been called, opens
 * walkingDurationPicker on tap. A committed pick is stored in seconds and reported to the
 * listener, and the field shows it in minutes.
 */
package com.miralix.godog.view.walking.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.miralix.godog.R
import kotlin.time.Duration.Companion.minutes
import unnamed.WalkingDurationFieldBinding

class SetWalkingDurationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = WalkingDurationFieldBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Both this text and duration start at 0, so assigning 0 later keeps this text, because
        // the setter skips equal values.
        binding.setWalkingDurationField.text = "${DEFAULT_VALUE}${context.getString(R.string.min)}"
        binding.setWalkingDurationField.setOnClickListener {
            // No action until setChangeDurationAction is called
        }
    }

    fun setChangeDurationAction(fragmentManager: FragmentManager) {
        binding.setWalkingDurationField.setOnClickListener {
            walkingDurationPicker(fragmentManager) { newTime, shouldCommit ->
                if (shouldCommit) {
                    // The picked hours and minutes are converted to seconds, so 0:30 becomes 1800.
                    duration = (newTime.hour * 60 + newTime.minute).minutes.inWholeSeconds
                    // Runs on every commit, even when duration already had that value and the
                    // setter skipped the redraw.
                    onChangeWalkingDuration?.invoke(duration)
                }
            }
        }
    }

    var onChangeWalkingDuration: ((durationSeconds: Long) -> Unit)? = null

    var duration: Long = 0L
        set(value) {
            if (field == value) return
            field = value
            // Integer division drops leftover seconds, so 90 seconds shows as 1.
            binding.setWalkingDurationField.text =
                context.getString(R.string.minWithSetter, (value / 60).toString())
        }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
