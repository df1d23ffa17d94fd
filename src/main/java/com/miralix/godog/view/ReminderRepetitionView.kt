/*
 * A clickable form row that shows the reminder's repetition type and lets the user change it in a
 * bottom sheet. The type setter notifies onTypeChange, stores the value in State and updates the
 * label. The state is saved and restored with the view hierarchy, and it is also replaced by each
 * value passed to collectWhenStarted.
 */
package com.miralix.godog.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import unnamed.RepetitionType
import unnamed.SavedStateHelper
import unnamed.State
import unnamed.VReminderRepetitionBinding
import unnamed.collectWhenStarted
import unnamed.getContextDrawable

class ReminderRepetitionView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, R.style.CreateReminderItemStyle) {

    companion object {
        private val default = RepetitionType.NEVER
    }

    var type: RepetitionType
        get() = state.type
        set(value) {
            // The listener runs before the state is written, so reading type inside it still
            // returns the old value.
            onTypeChange?.invoke(value)
            state.type = value
            binding.vrrValue.text = value.label(context)
        }
    private var state: State = State(default)
    private val binding =
        VReminderRepetitionBinding.inflate(LayoutInflater.from(context), this)
    var onTypeChange: ((type: RepetitionType) -> Unit)? = null

    init {
        background = context.getContextDrawable(R.drawable.background_new_reminder_item_ripple)
        setOnClickListener { onClick(context) }
        // Sets the label for the default NEVER; onTypeChange is still null here, so nothing is
        // notified.
        type = state.type
        collectWhenStarted { state = it }
    }

    private fun onClick(context: Context) {
        SelectRepetitionTypeBottomSheet.show(type, context) {
            type = it
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedStateHelper.save(this, super.onSaveInstanceState(), state)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val (parcelable, state) = SavedStateHelper.restore<State>(this, state)
        super.onRestoreInstanceState(parcelable)
        this.state = state
        // Going through the setter refreshes the label and also fires onTypeChange with the
        // restored value.
        type = this.state.type
    }
}

/** The reminder form sets the repetition shown through this call; it sets [ReminderRepetitionView.type]. */
fun ReminderRepetitionView.setType(type: RepetitionType) {
    this.type = type
}
