package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Toolbar showing the walking name with a back button.
 */
class WalkingSimpleToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.WalkingSimpleToolbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null is ignored, so the shown name cannot be cleared; equal names are not re-applied.
     */
    var walkingName: String? = null
        set(value) {
            if (field == value || value == null) return
            field = value

            binding.walkingName.text = value
        }

    var onGoBackClickAction: (() -> Unit)? = null

    /**
     * Taps before onGoBackClickAction is assigned do nothing.
     */
    init {
        binding.goBackButtonContainer.setOnClickListener { onGoBackClickAction?.invoke() }
    }
}

// The live walk screen sets the toolbar through setter calls; each stores its value in the
// property of the same name.

fun WalkingSimpleToolbarView.setOnGoBackClickAction(action: () -> Unit) {
    onGoBackClickAction = action
}

fun WalkingSimpleToolbarView.setWalkingName(name: String?) {
    walkingName = name
}
