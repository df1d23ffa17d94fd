/*
 * Inflates the walking-duration advice layout into this ConstraintLayout and adds no behavior
 * beyond the inflated views.
 */
package com.miralix.godog.view.walking.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Provides walking duration advice.
 */
class WalkingDurationAdviceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.WalkingDurationAdviceBinding.inflate(LayoutInflater.from(context), this)
}
