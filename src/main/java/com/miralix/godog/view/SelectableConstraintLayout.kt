/*
 * A ConstraintLayout that keeps a typed model in its view tag and tells a listener whenever its
 * selected state is set.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ModelHolder
import unnamed.OnSelectedListener

class SelectableConstraintLayout<T>(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), ModelHolder<T> {
    override var model: T
        get() = tag as T
        set(value) {
            tag = value
        }

    var selectedListener: OnSelectedListener? = null

    /**
     * The listener runs after the super call, so it sees the new state, and it runs even when the
     * value did not change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        selectedListener?.onSelectedChanged()
    }
}

/** The plan cards are given their plan through this call; it sets [SelectableConstraintLayout.model]. */
fun <T> SelectableConstraintLayout<T>.setModel(model: T) {
    this.model = model
}
