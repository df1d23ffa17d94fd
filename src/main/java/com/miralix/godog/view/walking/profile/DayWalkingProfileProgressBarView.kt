/*
 * Inflates a circular progress bar set up to show a fraction of a day's walking, starting empty.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R

/**
 * CircularProgressBar displaying a day's walking progress.
 */
class DayWalkingProfileProgressBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.DayWalkingProfileProgressBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.circularProgressBar.apply {
            // With a maximum of 1, progress is a fraction, so 0.5f fills half the ring.
            progressMax = 1f
            progressBarColor = context.getColor(R.color.colorWhite)
            backgroundProgressBarColor = context.getColor(R.color.lightViolet3)
            progress = 0f
        }
    }
}
