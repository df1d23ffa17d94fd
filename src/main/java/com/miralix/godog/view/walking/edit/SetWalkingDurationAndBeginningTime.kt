/*
 * Combines a date picker, a start-time view and a duration view into one walk editor that keeps no
 * state of its own. Every listener and the duration are forwarded straight to the child views.
 * Top-level extension functions wrap each property assignment in a function.
 */
package com.miralix.godog.view.walking.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import java.time.LocalDate
import java.time.LocalDateTime
import unnamed.SetWalkingTimeAndDurationBinding

class SetWalkingDurationAndBeginningTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = SetWalkingTimeAndDurationBinding.inflate(LayoutInflater.from(context), this)

    fun setChangeDurationAction(fragmentManager: FragmentManager) =
        binding.setWalkingDurationView.setChangeDurationAction(fragmentManager)

    fun setChangeTimeAction(fragmentManager: FragmentManager) =
        binding.setBeginningWalkingTimeView.setChangeTimeAction(fragmentManager)

    /**
     * Updates the time view first, which notifies no one, and then the date picker, whose
     * setNewDate does invoke onChangeWalkingDate with the new date.
     */
    fun setLastBeginningTime(beginningTime: LocalDateTime){
        binding.setBeginningWalkingTimeView.setLastBeginningTime(beginningTime)
        binding.datePickerView.setNewBeggingTime(beginningTime.toLocalDate())
    }

    var onChangeWalkingDate
        get() = binding.datePickerView.onLocalDateChange
        set(value) {
            binding.datePickerView.onLocalDateChange = value
        }

    var onChangeBeginningTime
        get() = binding.setBeginningWalkingTimeView.onChangeBeginningTime
        set(value) {
            binding.setBeginningWalkingTimeView.onChangeBeginningTime = value
        }

    var onChangeWalkingDuration
        get() = binding.setWalkingDurationView.onChangeWalkingDuration
        set(value) {
            binding.setWalkingDurationView.onChangeWalkingDuration = value
        }

    /**
     * Holds seconds; the duration view displays the value as whole minutes and redraws only when
     * it changes.
     */
    var walkingDuration
        get() = binding.setWalkingDurationView.duration
        set(value) {
            binding.setWalkingDurationView.duration = value
        }
}

// The walk sheet sets these listeners and the duration through setter calls; each stores its
// value in the property of the same name.

fun SetWalkingDurationAndBeginningTime.setOnChangeWalkingDate(action: (LocalDate) -> Unit) {
    // Replaces any earlier listener; because it is the date picker's onLocalDateChange, it also
    // runs when setLastBeginningTime is called.
    onChangeWalkingDate = action
}

fun SetWalkingDurationAndBeginningTime.setOnChangeBeginningTime(action: (LocalDateTime) -> Unit) {
    onChangeBeginningTime = action
}

fun SetWalkingDurationAndBeginningTime.setOnChangeWalkingDuration(action: (Long) -> Unit) {
    // The listener receives the committed duration in seconds.
    onChangeWalkingDuration = action
}

/** [seconds] as in [SetWalkingDurationAndBeginningTime.walkingDuration]. */
fun SetWalkingDurationAndBeginningTime.setWalkingDuration(seconds: Long) {
    walkingDuration = seconds
}
