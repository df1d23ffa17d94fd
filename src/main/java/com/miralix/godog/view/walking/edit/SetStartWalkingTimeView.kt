/*
 * Lets the user choose a walk's start time: a text field shows the current TimeSelection, and a
 * tap opens walkingTimePicker. A committed result is written into the selection, mirrored into the
 * section view and reported through onChangeBeginningTime. Section taps flow the other way, from
 * the section view into timeSelection.section.
 */
package com.miralix.godog.view.walking.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import java.time.LocalDateTime
import java.time.LocalTime
import unnamed.SetStartTimeBinding
import unnamed.TimeOfDaySection
import unnamed.TimeSelection

class SetStartWalkingTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal val binding = SetStartTimeBinding.inflate(LayoutInflater.from(context), this)
    internal val timeSelection: TimeSelection = TimeSelection().apply {
        hour = 12
        section = TimeOfDaySection.AM
        time = LocalDateTime.now()
    }


    /**
     * Assigning null leaves the existing listener in place, because the setter returns early.
     */
    private var onSectionChanged: ((section: TimeOfDaySection) -> Unit)?
        get() = binding.dayTimeSelectionView.onSectionChanged
        set(value) { binding.dayTimeSelectionView.setSectionListener(value ?: return) }

    /**
     * Runs after timeSelection is initialised, since property initialisers and init blocks run in
     * declaration order.
     */
    init {
        onSectionChanged = { timeSelection.section = it }
        binding.setWalkingStartTimeField.text = timeSelection.toString()
    }

    var onChangeBeginningTime: ((date: LocalDateTime) -> Unit)? = null


    fun setChangeTimeAction(fragmentManager: FragmentManager) {
        binding.setWalkingStartTimeField.setOnClickListener {
            walkingTimePicker(fragmentManager) { newTime, shouldCommit ->
                if (shouldCommit) {
                    val dateTime = LocalDateTime.now()
                    val isTodaySelected = timeSelection.date == dateTime.toLocalDate()
                    val currentTime = when {
                        isTodaySelected -> dateTime.toLocalTime()
                        else -> LocalTime.of(0, 1)
                    }
                    // For today, a time at or after now is clamped to now: at 14:20, picking 15:00
                    // stores 14:20 and picking 09:00 stores 09:00. Other days take the picked time
                    // as is.
                    if (newTime >= currentTime && isTodaySelected) {
                        timeSelection.setTime(currentTime)
                        binding.dayTimeSelectionView.section = timeSelection.section
                        binding.setWalkingStartTimeField.text = timeSelection.toString()
                    } else {
                        timeSelection.setTime(newTime)
                        binding.dayTimeSelectionView.section = timeSelection.section
                        binding.setWalkingStartTimeField.text = timeSelection.toString()
                    }
                    onChangeBeginningTime?.invoke(timeSelection.toDateTime())
                }
            }
        }
    }

    fun setLastBeginningTime(beginningTime: LocalDateTime){
        timeSelection.time = beginningTime
        // Setting the section makes the section view write the same value back into
        // timeSelection.section; unlike the picker path, this does not fire onChangeBeginningTime.
        binding.dayTimeSelectionView.section = timeSelection.section
        binding.setWalkingStartTimeField.text = timeSelection.toString()
    }

    val beginningTime get() = timeSelection.toDateTime()
}
