// Stands for SegmentedButtonGroup of com.addisonelliott:SegmentedButton (not served): a row of
// SegmentedButton children of which one is selected; a tap selects the tapped button.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

open class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Index of the selected button. */
    var position = 0
        private set

    val buttons: List<SegmentedButton> get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<SegmentedButton>()

    fun getButton(index: Int): SegmentedButton = buttons[index]

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) child.setOnClickListener { setPosition(buttons.indexOf(child), true) }
        child.isSelected = buttons.indexOf(child) == position
    }

    /** Selects the button at [position]; animation is not drawn by this stand-in. */
    open fun setPosition(position: Int, animate: Boolean) {
        this.position = position
        buttons.forEachIndexed { i, b -> b.isSelected = i == position }
    }
}

/** Stands for the library's SegmentedButton: one selectable segment of a SegmentedButtonGroup. */
open class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
