/*
 * Shows a walking's name and start time and forwards edit and back taps to actions set by the
 * caller.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Toolbar showing the walking name and start time with edit and back buttons.
 */
class WalkingToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.WalkingToolbarBinding.inflate(LayoutInflater.from(context), this)

    var walkingStartTime: String? = null
        set(value) {
            // Null and unchanged values are ignored, so the text keeps the last non-null value.
            if (field == value || value == null) return
            field = value

            binding.walkingTime.text = value
        }

    var walkingName: String? = null
        set(value) {
            if (field == value || value == null) return
            field = value

            binding.walkingName.text = value
        }

    var onGoBackClickAction: (() -> Unit)? = null
    var onEditClickAction: (() -> Unit)? = null

    /**
     * The actions are read at tap time, so they may be set after construction. While they are
     * null, taps do nothing.
     */
    init {
        binding.apply {
            editButtonContainer.setOnClickListener { onEditClickAction?.invoke() }
            goBackButtonContainer.setOnClickListener { onGoBackClickAction?.invoke() }
        }
    }
}
