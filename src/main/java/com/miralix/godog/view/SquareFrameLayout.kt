/*
 * A FrameLayout that measures as a square, sized by an exact width or else by its larger natural
 * dimension.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.max

open class SquareFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    // Unless the width is exact, the square's side follows the larger measured dimension
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val largestDimension = max(measuredWidth, measuredHeight)
            val squareMeasureSpec = MeasureSpec.makeMeasureSpec(largestDimension, MeasureSpec.EXACTLY)
            // For example, content first measured at 120 by 80 is measured again as exactly 120 by
            // 120.
            super.onMeasure(squareMeasureSpec, squareMeasureSpec)
        } else super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
