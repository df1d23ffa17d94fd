/*
 * Shows one reminder type as a tappable icon with its title. Assigning type fills the name, icon
 * and icon tint from that ReminderType, and taps on the icon report the current type through
 * onClick. showSelected and showUnselected swap the icon's background between the plain and the
 * bordered shape.
 */
package com.miralix.godog.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import androidx.core.content.ContextCompat
import unnamed.ReminderType
import unnamed.ReminderTypeViewBinding

class ReminderTypeView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Null and a value equal to the current one are ignored, so the type can't be cleared and
     * reassigning the same type doesn't redo the lookups.
     */
    var type: ReminderType? = null
        set(value) {
            if (value == null) return
            if (value == field) return
            field = value
            this.binding.reminderTypeName.text = value.getTitle(context)
            this.binding.reminderTypeIcon.setImageDrawable(ContextCompat.getDrawable(context, value.iconRes))
            this.binding.reminderTypeIcon.setColorFilter(context.getColor(value.colorRes))
        }

    private val binding = ReminderTypeViewBinding
        .inflate(LayoutInflater.from(context), this)

    var onClick: ((ReminderType) -> Unit)? = null

    @DrawableRes
    private var backgroundResource: Int = R.drawable.base_item_shape

    init {
        binding.reminderTypeIcon.setOnClickListener { type?.let { onClick?.invoke(it) } }
    }

    private fun setBackgroundResourceInternal(@DrawableRes res: Int) {
        if (res == backgroundResource) return
        backgroundResource = res
        this.binding.reminderTypeIcon.setBackgroundResource(res)
    }

    internal fun showSelected() {
        setBackgroundResourceInternal(R.drawable.base_item_shape_with_selected_border)
    }

    internal fun showUnselected() {
        setBackgroundResourceInternal(R.drawable.base_item_shape)
    }
}
