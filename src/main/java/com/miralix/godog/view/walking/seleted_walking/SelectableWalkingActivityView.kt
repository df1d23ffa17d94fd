/*
 * Shows a walking activity with a checkbox and reports each checked-state change to an optional
 * callback.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.WalkingActivityType

/**
 * Represents the selectable status of the walking activity.
 */
class SelectableWalkingActivityView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Public because the pee-and-poo wrapper reads isCompleted through it directly.
     */
    val binding = unnamed.SelectableWalkingActivityBinding.inflate(LayoutInflater.from(context), this)
    var onCheckedChangeAction: ((Boolean) -> Unit)? = null

    init {
        binding.isCompleted.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChangeAction?.invoke(isChecked)
        }
    }

    var activityType: WalkingActivityType?
        get() = binding.walkingActivityView.activityType
        set(type) {
            binding.walkingActivityView.activityType = type
        }

    /**
     * CompoundButton notifies its listener only when the state changes, so setChecked with a new
     * value also runs onCheckedChangeAction.
     */
    fun setChecked(status: Boolean) {
        binding.isCompleted.isChecked = status
    }
}
