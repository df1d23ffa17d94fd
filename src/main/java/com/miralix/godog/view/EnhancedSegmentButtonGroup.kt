/*
 * Segmented button group that drops every setPosition call, animated or not, while
 * selectionEnabled is false, which it is from construction until a caller sets it.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

class EnhancedSegmentButtonGroup(context: Context, attrs: AttributeSet?) : SegmentedButtonGroup(context, attrs, 0) {
    @JvmField
    var selectionEnabled = false

    init {
        // The base constructor has already read attrs.
    }

    override fun setPosition(position: Int, animate: Boolean) {
        if (selectionEnabled) {
            super.setPosition(position, animate)
        }
    }
}
