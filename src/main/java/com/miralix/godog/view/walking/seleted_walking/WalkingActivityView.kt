/*
 * Shows a walking activity's localized label with its icon at the text's start edge, rebuilt
 * whenever a different non-null type is set.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import unnamed.WalkingActivityType

/**
 * Represents a walking activity.
 */
class WalkingActivityView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var activityType: WalkingActivityType? = null
        set(value) {
            // Null and an equal type are ignored, so once a type is set the view cannot be
            // cleared.
            if (field == value || value == null) return
            field = value

            binding.activityTextView.apply {
                text = this@WalkingActivityView.context.getString(value.labelRes)
                // Relative placement puts the icon on the left in left-to-right layouts and on the
                // right in right-to-left ones.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(this@WalkingActivityView.context, value.iconRes),
                    null,
                    null,
                    null
                )
            }
        }

    private val binding = unnamed.WalkingActivityViewBinding.inflate(LayoutInflater.from(context), this)
}
