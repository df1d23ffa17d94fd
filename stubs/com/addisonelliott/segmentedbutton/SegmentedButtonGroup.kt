package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Stands for the SegmentedButton library's group (not served): a row of [SegmentedButton]s of
 * which one is selected; a tap selects its button and tells the position listener.
 */
open class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var positionListener: ((Int) -> Unit)? = null

    /** Index of the selected button. */
    var position = 0
        private set

    val buttons: List<SegmentedButton>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<SegmentedButton>()

    fun getButton(index: Int): SegmentedButton = buttons[index]

    /** Selects the button at [position] ([animate] is ignored: no animation here). */
    open fun setPosition(position: Int, animate: Boolean) {
        this.position = position
        buttons.forEachIndexed { i, b -> b.isSelected = i == position }
        positionListener?.invoke(position)
    }

    fun setOnPositionChangedListener(listener: (Int) -> Unit) {
        positionListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedButton) {
            child.setOnClickListener { setPosition(buttons.indexOf(child), true) }
            child.isSelected = buttons.indexOf(child) == position
        }
    }
}

/** Stands for the library's segment: a centred label whose selected state is tinted. */
open class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var selectedTint = Color.LTGRAY

    init {
        gravity = Gravity.CENTER
    }

    fun setSelectedDrawableTint(color: Int) {
        selectedTint = color
        refreshDrawableState()
        isSelected = isSelected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setBackgroundColor(if (selected) selectedTint else Color.TRANSPARENT)
    }
}
