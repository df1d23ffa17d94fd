/*
 * A FrameLayout that clips its children to a shape with a straight top and sides and a quadratic
 * curve along the bottom. The curve depth comes from the acv_arc_height attribute in pixels, 0 by
 * default. The path is rebuilt from the current size on every draw.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import com.miralix.godog.R

class ArcCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val path = Path()
    var arcHeightPx = 0f

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcCropView, 0, 0)
        try {
            arcHeightPx =
                a.getDimensionPixelSize(
                    R.styleable.ArcCropView_acv_arc_height,
                    arcHeightPx.toInt()
                ).toFloat()
        } finally {
            // recycle sits in finally so the TypedArray is returned even if reading the dimension
            // throws.
            a.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        path.apply {
            val width = getWidth().toFloat()
            val height = getHeight().toFloat()

            reset()

            moveTo(0f, 0f) //top-left

            lineTo(0f, height - arcHeightPx) //bottom-left

            // The ends sit at height - arc and the control point at height + arc, and a
            // quadratic's midpoint is their weighted average, so the curve reaches exactly height.
            // Example: height 200 and arc 20 give ends at 180 and a lowest point at 200, so only
            // the bottom corners are cut.
            quadTo(
                width / 2f, height + arcHeightPx,
                width, height - arcHeightPx
            ) //bottom-right

            lineTo(width, 0f) //top-right

            close()
        }
        canvas.run {
            // The clip must be set before super.dispatchDraw so the children are drawn inside the
            // path.
            clipPath(path)
            super.dispatchDraw(this)
        }
    }
}
