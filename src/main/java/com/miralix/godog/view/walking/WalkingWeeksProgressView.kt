/*
 * Bundles the weeks pager with a back button and a jump-to-this-week button, so the hosting screen
 * can attach callbacks without reaching into the binding.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.WalkingDay
import unnamed.WalkingWeeksProgressViewBinding

class WalkingWeeksProgressView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = WalkingWeeksProgressViewBinding
        .inflate(LayoutInflater.from(context), this)

    /** The weeks pager inside the strip. */
    val weeksView get() = binding.weeksView

    /**
     * Each of these setters replaces any handler set earlier for its control rather than adding to
     * it.
     */
    fun setOnClickForGoBackButton(action: () -> Unit) {
        binding.goBackButton.setOnClickListener { action() }
    }

    fun setOnDayClickAction(onClick: (WalkingDay) -> Unit) {
        binding.weeksView.onDayClick = { onClick(it) }
    }

    fun setOnTodayClickAction(action: () -> Unit) {
        binding.toThisWeekButton.setOnClickListener { action() }
    }
}
