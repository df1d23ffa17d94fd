/*
 * Displays a walking day's progress and reports taps on its add-walking button with the WalkingDay
 * held in this view's tag.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.WalkingDay

/**
 * Provides progress info about a walking day.
 */
class DayProgressInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.ViewDayProgressInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The tag is read at each tap. A null tag or one that is not a WalkingDay makes the tap do
     * nothing.
     */
    fun setAddWalkingClickListener(onClick: (WalkingDay) -> Unit) {
        binding.apply {
            addWalking.setOnClickListener {
                (this@DayProgressInfoView.tag as? WalkingDay)?.let(onClick)
            }
        }
    }
}
