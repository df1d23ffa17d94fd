/*
 * An ImageView that scales its drawable through a matrix, keeping the drawable's bottom edge on
 * the view's bottom. When the drawable is relatively taller than the view, the scale matches
 * widths and the excess is cut from the top. The matrix is recomputed on each setFrame, before the
 * base class applies the new bounds.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class BottomCropImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    init {
        // The MATRIX scale type is required for the matrix set in setFrame to be used.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // With no drawable there is nothing to size, so the base frame is applied unchanged.
        if (drawable == null) return super.setFrame(l, t, r, b)
        val matrix = imageMatrix
        val scaleFactor: Float
        // Measured sizes are used because the view's width and height still hold the old frame
        // until super.setFrame runs.
        val width = (measuredWidth - paddingLeft - paddingRight)
        val height = (measuredHeight - paddingTop - paddingBottom)
        val dWidth = (drawable.intrinsicWidth)
        val dHeight = (drawable.intrinsicHeight)
        if (dWidth * height > width * dHeight) {
            scaleFactor = height.toFloat() / dHeight.toFloat() //cropOnHeight
        } else {
            scaleFactor = width.toFloat() / dWidth.toFloat() //cropOnWidth
        }
        // This is the number of drawable rows that fit in the view at this scale. Example: a
        // 100×100 view and a 100×300 drawable give scale 1 and cropHeight 100, so source rows 200
        // to 300 fill the view.
        val cropHeight = (height.toFloat() / scaleFactor)
        matrix.setRectToRect(
            RectF(0f,
                (dHeight.toFloat() - cropHeight),
                dWidth.toFloat(),
                dHeight.toFloat()),
            RectF(0f,
                0f,
                width.toFloat(),
                height.toFloat()), Matrix.ScaleToFit.FILL
        )
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }
}
