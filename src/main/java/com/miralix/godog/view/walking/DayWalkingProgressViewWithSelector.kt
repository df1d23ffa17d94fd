/*
 * Wraps a DayWalkingProgressView and adds a marker under it for the selected day, driven by
 * WalkingDay.isSelected.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.DayWalkingProgressViewWithSelectorBinding
import unnamed.WalkingDay

class DayWalkingProgressViewWithSelector(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * This flag is read only inside the day setter, so setBottomSelectedArcAlwaysHidden must run
     * before day is assigned. A later change takes effect only at the next different day.
     */
    private var bottomSelectedArcHidden = false

    var day: WalkingDay? = null
        set(value) {
            if (value == null) return
            if (value == field) return
            field = value
            when {
                value.isSelected -> {
                    binding.dayWalkingProgressView.isActivated = true
                    binding.selectIc.visibility = View.VISIBLE
                }
                else -> {
                    binding.dayWalkingProgressView.isActivated = false
                    binding.selectIc.visibility = View.INVISIBLE
                }
            }
            // This runs after the selection branch so that it overrides it: a selected day still
            // activates the inner view but keeps the marker invisible.
            if (bottomSelectedArcHidden) {
                binding.selectIc.visibility = View.INVISIBLE
            }
            binding.dayWalkingProgressView.day = value
        }

    fun setBottomSelectedArcAlwaysHidden(isHidden: Boolean) {
        bottomSelectedArcHidden = isHidden
    }

    val binding = DayWalkingProgressViewWithSelectorBinding
        .inflate(LayoutInflater.from(context), this)
}
