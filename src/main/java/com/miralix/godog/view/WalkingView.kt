/*
 * A walking card that sets its fixed icons, title and background, and shows today's walk count as
 * its subtitle.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import unnamed.WalkingBinding
import unnamed.getQuantityString2

class WalkingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, R.style.HealthViewStyle) {

    var todayWalkingCount = 0
        set(value) {
            field = value
            // Zero has its own message; any other count, for example 3, picks its walkings_today
            // plural form and is filled in.
            binding.vhdiSubTitle.text = if (value == 0) context.getString(R.string.no_walking_today) else context.getQuantityString2(R.plurals.walkings_today, value, value)
        }
    private val binding = WalkingBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.vhdiLeftSmallIcon.setImageResource(R.drawable.ic_dog)
        binding.vhdiTitle.setText(R.string.walking)
        binding.vhdiRightBigIcon.setImageResource(R.drawable.ic_dog_purple)
        // INVISIBLE keeps the badge's space in the layout.
        binding.vhdiMissedBudge.visibility = View.INVISIBLE
        binding.root.setBackgroundResource(R.drawable.background_articles_view)
        // Calls the setter so the subtitle starts filled, since the declared initial 0 did not
        // call it.
        todayWalkingCount = 0
    }
}
