/*
 * Reads one radius attribute and applies it to all four corners of the rounded rectangle.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import com.miralix.godog.R
import io.github.florent37.shapeofview.shapes.RoundRectView

class EnhancedRoundRectView(context: Context, attributeSet: AttributeSet?) : RoundRectView(context, attributeSet, 0) {

    init {
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.EnhancedRoundRectView, 0, 0)
            .apply {
                val borderRadius = getDimension(R.styleable.EnhancedRoundRectView_shape_roundRect_radius, 0f)
                recycle()

                // Only a positive radius is applied. A zero or absent attribute leaves the corners
                // as the base class configured them.
                if (borderRadius > 0) {
                    setBottomLeftRadius(borderRadius)
                    setBottomRightRadius(borderRadius)
                    setTopLeftRadius(borderRadius)
                    setTopRightRadius(borderRadius)
                }
            }
    }
}
