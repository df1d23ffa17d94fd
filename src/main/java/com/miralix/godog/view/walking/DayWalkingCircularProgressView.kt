/*
 * Draws one day's walking progress as a ring that takes fractions, since init fixes progressMax at
 * 1. Once the day reaches its target, the ring is replaced by the finish view.
 */
package com.miralix.godog.view.walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.miralix.godog.R
import unnamed.DayCircleBackground
import unnamed.DayWalkingCircularProgressViewBinding
import unnamed.ViewUtils
import unnamed.WalkingDay

class DayWalkingCircularProgressView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    var day: WalkingDay? = null
        set(value) {
            if (value == null) return
            if (value == field) return
            field = value
            val isFuture = value.isFuture()
            val progressPercent = value.progress
            // A progress of 1.0 or more shows finish and skips the number and ring updates. Below
            // that, for example at 0.4, the ring is filled to 0.4 of 1, and the day number is
            // activated unless the day is in the future.
            if (progressPercent >= 1.toDouble()) {
                binding.finish.visibility = View.VISIBLE
            } else {
                ViewUtils.hide(binding.finish)
                binding.dayNumber.text = value.dayNumber.toString()
                binding.dayNumber.isActivated = !isFuture
                binding.circularProgressBar.progress = progressPercent.toFloat()
            }
            // Future days get FeatureComplete and all other days get PastComplete, whatever their
            // progress.
            val backgroundResource = when {
                isFuture -> DayCircleBackground.FeatureComplete
                else     -> DayCircleBackground.PastComplete
            }
            binding.circularProgressBar.setBackgroundResource(backgroundResource.drawableRes)
        }

    val binding = DayWalkingCircularProgressViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        binding.circularProgressBar.run {
            progressMax = 1f
            progress = 0f
            progressBarColor = context.getColor(R.color.colorWhite)
        }
    }
}
