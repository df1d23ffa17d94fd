// Stands for the SegmentedButton widget library (com.addisonelliott:segmentedbutton), which is not
// served here: a row of buttons of which one is selected, with the public members the app calls.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children

/** One segment; its text and tag come from the layout or the code. */
open class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var selectedTint = Color.LTGRAY

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }

    fun setSelectedDrawableTint(color: Int) {
        selectedTint = color
        isSelected = isSelected
    }

    // The selected segment is filled with its tint, the others stay clear.
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(if (selected) selectedTint else Color.TRANSPARENT)
    }
}

/** Lays its SegmentedButtons out in a row; a tap or [setPosition] selects one. */
open class SegmentedButtonGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    private var listener: OnPositionChangedListener? = null

    /** Index of the selected button. */
    var position = 0
        private set

    val buttons: List<SegmentedButton> get() = children.filterIsInstance<SegmentedButton>().toList()

    fun getButton(index: Int): SegmentedButton = buttons[index]

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        this.listener = listener
    }

    /** Selects button [position]; the listener hears of a change. [animate] is accepted for the API's sake. */
    open fun setPosition(position: Int, animate: Boolean) {
        if (position !in buttons.indices) return
        val changed = position != this.position
        this.position = position
        showSelection()
        if (changed) listener?.onPositionChanged(position)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) child.setOnClickListener { setPosition(buttons.indexOf(child), true) }
        showSelection()
    }

    // The selected segment is drawn selected and opaque, the others faded.
    private fun showSelection() = buttons.forEachIndexed { i, b ->
        b.isSelected = i == position
        b.alpha = if (i == position) 1f else 0.5f
    }
}
