/*
 * Lays out nine ReminderTypeView cells, one per ReminderType, and keeps a single one highlighted.
 * Init ties each binding cell to its type. A tap stores the type in selectedType, repaints every
 * cell through getViewForType, and then passes the type to itemOnClick.
 */
package com.miralix.godog.view.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ReminderType
import unnamed.ReminderTypesGridViewBinding

class ReminderTypesGridView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = ReminderTypesGridViewBinding
        .inflate(LayoutInflater.from(context), this)

    var itemOnClick: ((ReminderType) -> Unit)? = null

    /**
     * Only the tap handler refreshes the highlight, so writing this property directly leaves the
     * cells as they are.
     */
    var selectedType: ReminderType? = null

    init {
        bindType(binding.vaccination, ReminderType.VACCINE)
        bindType(binding.ticksAndFleas, ReminderType.MITES)
        bindType(binding.deworming, ReminderType.WORMS)
        bindType(binding.veterinarian, ReminderType.VETERINARIAN)

        bindType(binding.bath, ReminderType.BATH)
        bindType(binding.teeth, ReminderType.TEETH)
        bindType(binding.nails, ReminderType.NAILS)

        bindType(binding.grooming, ReminderType.GROOMING)
        bindType(binding.ears, ReminderType.EAR)
    }

    private fun bindType(item: ReminderTypeView, type: ReminderType) {
        item.type = type
        // The lambda's item parameter is the tapped type and shadows the view named item. Every
        // cell is visited so that the previously highlighted one goes back to unselected.
        item.onClick = { item ->
            selectedType = item
            ReminderType.values().forEach {
                with(getViewForType(binding, it)) {
                    if (this.type == selectedType) this.showSelected()
                    else this.showUnselected()
                }
            }
            itemOnClick?.invoke(item)
        }
    }

    private companion object {
        /**
         * Maps a type to its cell and mirrors the pairs in init. The when has no else branch, so a
         * new ReminderType constant needs a case here before this compiles.
         */
        fun getViewForType(binding: ReminderTypesGridViewBinding, type: ReminderType): ReminderTypeView {
            return when (type) {
                ReminderType.VACCINE      -> binding.vaccination
                ReminderType.MITES        -> binding.ticksAndFleas
                ReminderType.WORMS        -> binding.deworming
                ReminderType.VETERINARIAN -> binding.veterinarian
                ReminderType.BATH         -> binding.bath
                ReminderType.GROOMING     -> binding.grooming
                ReminderType.NAILS        -> binding.nails
                ReminderType.EAR          -> binding.ears
                ReminderType.TEETH        -> binding.teeth
            }
        }
    }
}
