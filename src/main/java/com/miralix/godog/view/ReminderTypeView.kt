/*
 * A horizontally scrolling segmented button row for choosing a reminder type, with a matching row
 * of text labels. Each button is tagged with the ReminderType at the same index, so type is read
 * from the selected button's tag and written by ordinal. Each position change recolors the labels
 * so that only the chosen type's label uses the title color. Button and label widths are made
 * equal: at once if the label container is already laid out, otherwise later through
 * ButtonWidthSyncListener.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.view.children
import com.miralix.godog.R
import unnamed.ButtonWidthSyncListener
import unnamed.ReminderType
import unnamed.VReminderTypeBinding
import unnamed.dpToPx
import unnamed.getContextColor
import unnamed.setTextColorRes

class ReminderTypeView(
    context: Context,
    attrs: AttributeSet?,
) : HorizontalScrollView(context, attrs, 0) {

    companion object {
        const val defaultPosition = 0
    }

    val binding = VReminderTypeBinding.inflate(LayoutInflater.from(context), this)

    var type: ReminderType
        get() = binding.segmentedButtonGroup.getButton(binding.segmentedButtonGroup.position).tag as ReminderType
        set(value) {
            // Relies on the buttons being in ReminderType declaration order, which matches the
            // tagging done in init.
            binding.segmentedButtonGroup.setPosition(value.ordinal, false)
        }

    init {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER

        // Pairs each enum value with the button at the same index, so the group needs at least as
        // many buttons as ReminderType has values.
        ReminderType.values().forEachIndexed { index, type ->
            val button = binding.segmentedButtonGroup.getButton(index)
            button.tag = type
            button.setSelectedDrawableTint(context.getContextColor(type.colorAttr()))
        }

        binding.segmentedButtonGroup.setOnPositionChangedListener {
            updateLabelColors()
        }

        // Buttons and labels all take the width of the widest label, at least 88 dp
        val container = binding.lrtTextsContainer
        // Widths are known only after layout, so while layout is pending the sizing is left to the
        // listener.
        if (!container.isLaidOut || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(ButtonWidthSyncListener(context, this))
        } else {
            val ogWidth = container.children.maxByOrNull { it.width }?.width
            if (ogWidth != null) {
                val minButtonWidth = context.dpToPx(88)
                // For example, a widest label of 60 dp widens to 88 dp, while a 120 dp label keeps
                // 120 dp, all in pixels after dpToPx.
                val buttonWidth = if (ogWidth < minButtonWidth) minButtonWidth else ogWidth

                binding.segmentedButtonGroup.buttons.forEach { button ->
                    val layoutParams = button.layoutParams
                    val lp = layoutParams as ViewGroup.LayoutParams
                    lp.width = buttonWidth
                    button.layoutParams = lp
                }
                container.children.forEach { textView ->
                    val layoutParams = textView.layoutParams
                    val lp = layoutParams as ViewGroup.LayoutParams
                    lp.width = buttonWidth
                    textView.layoutParams = lp
                }
            }
        }
        // Colors the labels for the initial selection when the view is built.
        updateLabelColors()
    }

    private fun updateLabelColors() {
        val container = binding.lrtTextsContainer
        // Every label is reset to grey before one is highlighted.
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as TextView).setTextColorRes(R.color.greyViolet8)
        }
        // This when is an expression and must cover every ReminderType, so each new enum value
        // needs a label here before the code compiles.
        when (type) {
            ReminderType.VETERINARIAN -> binding.lrtVetText
            ReminderType.VACCINE -> binding.lrtVacText
            ReminderType.MITES -> binding.lrtMitesText
            ReminderType.WORMS -> binding.lrtWormText
            ReminderType.BATH -> binding.lrtBathText
            ReminderType.GROOMING -> binding.lrtGroomingText
            ReminderType.EAR -> binding.lrtEarText
            ReminderType.NAILS -> binding.lrtNailsText
            ReminderType.TEETH -> binding.lrtTeethText
        }.setTextColorRes(R.color.colorTitleText)
    }
}

/** The reminder form sets the type shown through this call; it sets [ReminderTypeView.type]. */
fun ReminderTypeView.setType(type: ReminderType) {
    this.type = type
}
