/*
 * Shows a weekday letter above a day's progress view and forwards the WalkingDay down to the
 * nested progressView.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import java.time.LocalDate
import java.time.format.TextStyle
import unnamed.AppUtils
import unnamed.DayWalkingProgressViewBinding
import unnamed.WalkingDay
import unnamed.getContextDrawable

class DayWalkingProgressView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    var day: WalkingDay? = null
        set(value) {
            if (value == null) return
            if (value == field) return
            field = value
            // Takes the first character of the narrow day name in the current locale and
            // upper-cases it, so a Monday in English gives M.
            binding.dayLatter.text = value.date
                .dayOfWeek
                .getDisplayName(TextStyle.NARROW, AppUtils.currentLocale())[0]
                .uppercaseChar()
                .toString()
            // Today gets a white circle and the activated state, while other dates get neither.
            // Future dates are drawn at half opacity. Both checks compare with LocalDate.now()
            // only when a new day is assigned.
            binding.dayLatter.background = when (value.date) {
                LocalDate.now() -> context.getContextDrawable(R.drawable.background_circle_white)
                else            -> null
            }
            binding.dayLatter.alpha = if (value.isFuture()) 0.5f else 1f
            binding.dayLatter.isActivated = value.date == LocalDate.now()
            binding.progressView.day = value
        }

    val binding = DayWalkingProgressViewBinding
        .inflate(LayoutInflater.from(context), this)
}
