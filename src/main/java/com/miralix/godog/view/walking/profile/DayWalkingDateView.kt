/*
 * Shows a walking day as a weekday label plus a formatted date, recomputed whenever a different
 * day is assigned.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import java.time.LocalDate
import java.time.format.TextStyle
import unnamed.WalkingDay

/**
 * Provide date of certain walking day.
 */
class DayWalkingDateView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val dateFormatter = unnamed.FormatUtils

    var day: WalkingDay? = null
        set(value) {
            // Null and an equal day are ignored, so the view cannot be cleared and assigning the
            // same day again does not refresh the labels.
            if (field == value || value == null) return
            field = value

            val date = value.date

            // Today is read only when the day is assigned, so the label is not re-evaluated later,
            // for example after midnight.
            val today = LocalDate.now()
            val isToday = date == today

            // The current date shows the localized today string. Any other date shows its full
            // weekday name in the locale from currentLocale(), so lundi becomes Lundi.
            val dateLabel = if (isToday)
                context.getString(R.string.today)
            else
                date.dayOfWeek.getDisplayName(TextStyle.FULL, unnamed.AppUtils.currentLocale()).let {
                    // Upper-cases the first letter only when it is lower case
                    if (it.isNotEmpty() && it.first().isLowerCase())
                        it.replaceFirst(it.first(), it.first().uppercaseChar())
                    else
                        it
                }
            binding.dayOfWeek.text = dateLabel
            binding.selectedDate.text = dateFormatter.formatDate(date)
        }

    private val binding = unnamed.DayWalkingDateBinding.inflate(LayoutInflater.from(context), this)
}
