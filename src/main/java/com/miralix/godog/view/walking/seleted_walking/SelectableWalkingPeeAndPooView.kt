/*
 * Pairs two selectable activity rows, typed Poo and Pee at construction. It exposes each row's
 * check state and change callback as properties and methods on this view.
 */
package com.miralix.godog.view.walking.seleted_walking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Combine ${SelectableWalkingActivityView} pee and poo statuses in one.
 */
class SelectableWalkingPeeAndPooView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding = unnamed.SelectableWalkingPeeAndPooBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.apply {
            pooView.activityType = unnamed.WalkingActivityType.Poo
            peeView.activityType = unnamed.WalkingActivityType.Pee
        }
    }

    /**
     * The callback is stored on the pee row itself, so reading returns whatever that row currently
     * holds.
     */
    var onPeeStatusCheckedChangeAction
        get() = binding.peeView.onCheckedChangeAction
        set(action) {
            binding.peeView.onCheckedChangeAction = action
        }

    var onPooStatusCheckedChangeAction
        get() = binding.pooView.onCheckedChangeAction
        set(action) {
            binding.pooView.onCheckedChangeAction = action
        }

    /**
     * Null leaves the checkbox untouched. A different Boolean also fires the pee callback through
     * the row's listener.
     */
    fun setPeeStatus(status: Boolean?) {
        binding.peeView.apply {
            status?.also { setChecked(it) }
        }
    }

    /**
     * Inside apply, binding resolves to the pee row's own binding, so this returns its isCompleted
     * state and never null.
     */
    fun getPeeStatus(): Boolean? {
        binding.peeView.apply {
            return binding.isCompleted.isChecked
        }
    }

    fun setPooStatus(status: Boolean?) {
        binding.pooView.apply {
            status?.also { setChecked(it) }
        }
    }

    /**
     * Uses the same resolution as getPeeStatus, applied to the poo row.
     */
    fun getPooStatus(): Boolean? {
        binding.pooView.apply {
            return binding.isCompleted.isChecked
        }
    }
}

// The walk screens set the check listeners through setter calls; each stores the action in the
// property of the same name.

fun SelectableWalkingPeeAndPooView.setOnPeeStatusCheckedChangeAction(action: (Boolean) -> Unit) {
    onPeeStatusCheckedChangeAction = action
}

fun SelectableWalkingPeeAndPooView.setOnPooStatusCheckedChangeAction(action: (Boolean) -> Unit) {
    onPooStatusCheckedChangeAction = action
}
