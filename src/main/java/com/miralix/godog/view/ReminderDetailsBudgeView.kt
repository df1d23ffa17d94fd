/*
 * A compact badge that shows one reminder's date, optional time, repetition and event-type icon,
 * with separate styling for missed reminders. setReminder is the only entry point. It first
 * applies the missed or normal backgrounds and then fills each field from the Reminder, hiding the
 * fields that don't apply.
 */
package com.miralix.godog.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.data.entity.Reminder
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.FormatUtils
import unnamed.RepetitionType
import unnamed.ReminderDetailsBudgeBinding
import unnamed.getContextColor
import unnamed.hide

class ReminderDetailsBudgeView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, R.style.ReminderDetailsBudgeStyle) {

    private val binding =
        ReminderDetailsBudgeBinding.inflate(LayoutInflater.from(context), this)

    private fun setMissed(missed: Boolean) {
        if (missed) {
            setBackgroundResource(R.drawable.background_reminder_details_budge_missed)
            binding.vrdbSecondBackground.setBackgroundResource(
                R.drawable.background_reminder_details_budge_second_missed,
            )
            binding.vrdbMissed.visibility = View.VISIBLE
        } else {
            setBackgroundResource(R.drawable.background_reminder_details_budge)
            binding.vrdbSecondBackground.setBackgroundResource(
                R.drawable.background_reminder_details_budge_second,
            )
            // INVISIBLE keeps the missed label's layout space, so the surrounding views don't
            // shift between the two states.
            binding.vrdbMissed.visibility = View.INVISIBLE
        }
    }

    fun setReminder(reminder: Reminder) = binding.run {
        setMissed(reminder.isMissed)
        val dateTime = reminder.eventDateTime
        // Time is shown only when the reminder has a specific event time; the date is set for
        // every reminder.
        if (reminder.isEventTimeSpecified) {
            vrdbTime.visibility = View.VISIBLE
            vrdbTime.text = FormatUtils.formatTime(context, dateTime)
        } else {
            vrdbTime.hide()
        }
        if (reminder.repetitionTypeEnum != RepetitionType.NEVER) {
            vrdbRepetition.visibility = View.VISIBLE
            vrdbRepetition.text = reminder.repetitionTypeEnum.label(context)
        } else {
            vrdbRepetition.hide()
        }
        vrdbImage.setImageResource(reminder.eventTypeEnum.imageRes())
        // Reminders in history get no tint, so the icon keeps the drawable's own colors; others
        // use their event type's theme color.
        if (!reminder.isHistory) {
            vrdbImage.imageTintList =
                ColorStateList.valueOf(context.getContextColor(reminder.eventTypeEnum.colorAttr()))
        } else {
            vrdbImage.imageTintList = null
        }

        vrdbDate.text = FormatUtils.formatDate(dateTime)
    }
}
