/*
 * Fills the view with one color, bends one of its edges into a quadratic curve and can outline
 * that curve. Attributes choose the color, which edge is curved (top, left, bottom or right), the
 * curve height and the stroke, and the sign of the height picks a bulging or cut-in edge.
 * onSizeChanged rebuilds mainPath and strokePath from the current size, and onDraw only draws
 * them, so the shape changes only when the size does.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.miralix.godog.R
import kotlin.math.abs

class CustomArcView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
    val mainPath = Path()
    val strokePath = Path()

    private var arcHeight = 0F
    private var arcPosition = ARC_POSITION_TOP
    /**
     * strokeWidth and strokeColor are copied into strokePaint once, in init, so assigning them
     * later leaves the paint unchanged.
     */
    var strokeWidth = 0F
    var strokeColor = 0
    var mainPaint: Paint
    var strokePaint: Paint

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.CustomArcView,
            0,
            0
        )

        val mainColor = try {
            val color = attributes.getColor(
                R.styleable.CustomArcView_arc_color,
                Color.TRANSPARENT
            )
            // This is read in whole pixels. The default of 0 makes getCropDirection pick concave,
            // and abs(0) puts every control point on the edge, so the curved edge comes out
            // straight.
            arcHeight = attributes.getDimensionPixelSize(
                R.styleable.CustomArcView_arc_height,
                arcHeight.toInt()
            ).toFloat()
            // A value outside the four constants matches no branch in onSizeChanged, which leaves
            // mainPath empty so nothing is filled.
            arcPosition = attributes.getInteger(
                R.styleable.CustomArcView_arc_position,
                ARC_POSITION_TOP
            )
            strokeWidth =
                attributes.getDimension(R.styleable.CustomArcView_strokeWidth, 0F)
            strokeColor =
                attributes.getColor(
                    R.styleable.CustomArcView_strokeColor,
                    Color.TRANSPARENT
                )
            color
        } finally {
            attributes.recycle()
        }

        mainPaint = Paint().apply {
            color = mainColor
            isAntiAlias = true
        }

        strokePaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@CustomArcView.strokeWidth
        }
    }

    // A positive arc height bulges the edge out, otherwise the edge is cut in
    fun getCropDirection(): Int {
        return if (arcHeight > 0) CROP_DIRECTION_CONVEX else CROP_DIRECTION_CONCAVE
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(mainPath, mainPaint)

        if (strokeWidth > 0) canvas.drawPath(strokePath, strokePaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)
        mainPath.reset()
        // cropToLeft is true for the concave case on every edge, not just the left one.
        val cropToLeft = getCropDirection() == CROP_DIRECTION_CONCAVE
        val arcHeightAbs = abs(arcHeight)

        when (arcPosition) {
            ARC_POSITION_TOP -> {
                if (cropToLeft) { // concave
                    mainPath.apply {
                        moveTo(0F, height.toFloat())
                        lineTo(0F, 0F)
                        // A quadratic curve's midpoint is a quarter of (start + 2 × control +
                        // end), so a control point at 2h dips the middle to h. With h = 20 the top
                        // edge sinks 20 px at the center.
                        quadTo(
                            (width / 2).toFloat(),
                            2 * arcHeightAbs,
                            width.toFloat(),
                            0F
                        )
                        lineTo(width.toFloat(), height.toFloat())
                        close()
                    }
                } else {
                    mainPath.apply {
                        // convex
                        moveTo(0F, arcHeightAbs)
                        // The ends sit at h and the control point at -h, so the midpoint lands on
                        // 0. The center touches the top edge while the corners are cut down by h.
                        quadTo(
                            (width / 2).toFloat(),
                            -arcHeightAbs,
                            width.toFloat(),
                            arcHeightAbs
                        )
                        lineTo(width.toFloat(), height.toFloat())
                        lineTo(0F, height.toFloat())
                        close()
                    }
                }
            }
            ARC_POSITION_LEFT -> {
                if (cropToLeft) { // concave
                    mainPath.apply {
                        moveTo(width.toFloat(), 0F)
                        lineTo(0F, 0F)
                        // This mirrors the concave top on the x axis: a control point at 2h puts
                        // the middle of the curve h px in from the left edge.
                        quadTo(
                            arcHeightAbs * 2,
                            (height / 2).toFloat(),
                            0F,
                            height.toFloat()
                        )
                        lineTo(width.toFloat(), height.toFloat())
                        close()
                    }
                } else {
                    // convex
                    mainPath.apply {
                        moveTo(width.toFloat(), 0F)
                        lineTo(arcHeightAbs, 0F)
                        // The ends at x = h and the control point at -h bring the middle of the
                        // curve to x = 0.
                        quadTo(
                            -arcHeightAbs,
                            (height / 2).toFloat(),
                            arcHeightAbs,
                            height.toFloat()
                        )
                        lineTo(width.toFloat(), height.toFloat())
                        close()
                    }
                }
            }
            ARC_POSITION_BOTTOM -> {
                if (cropToLeft) { // concave
                    mainPath.apply {
                        moveTo(0F, 0F)
                        lineTo(0F, height.toFloat())
                        // A control point at height - 2h puts the midpoint at height - h, so with
                        // height 100 and h = 20 the middle rises to 80.
                        quadTo(
                            (width / 2).toFloat(),
                            height - (2 * arcHeightAbs),
                            width.toFloat(),
                            height.toFloat()
                        )
                        lineTo(width.toFloat(), 0F)
                        close()
                    }
                } else {
                    // convex
                    mainPath.apply {
                        moveTo(0F, 0F)
                        lineTo(0F, height - arcHeightAbs)
                        // The ends at height - h and the control point at height + h bring the
                        // middle exactly to the bottom edge.
                        quadTo(
                            (width / 2).toFloat(),
                            height + arcHeightAbs,
                            width.toFloat(),
                            height - arcHeightAbs
                        )
                        lineTo(width.toFloat(), 0F)
                        close()
                    }
                }
            }
            ARC_POSITION_RIGHT -> {
                if (cropToLeft) { // concave
                    mainPath.apply {
                        moveTo(0F, 0F)
                        lineTo(width.toFloat(), 0F)
                        // A control point at width - 2h pulls the middle of the curve in to width
                        // - h.
                        quadTo(
                            width - arcHeightAbs * 2,
                            (height / 2).toFloat(),
                            width.toFloat(),
                            height.toFloat()
                        )
                        lineTo(0F, height.toFloat())
                        close()
                    }
                } else {
                    // convex
                    mainPath.apply {
                        moveTo(0F, 0F)
                        lineTo(width - arcHeightAbs, 0F)
                        // The ends at width - h and the control point at width + h put the middle
                        // on the right edge.
                        quadTo(
                            width + arcHeightAbs,
                            (height / 2).toFloat(),
                            width - arcHeightAbs,
                            height.toFloat()
                        )
                        lineTo(0F, height.toFloat())
                        close()
                    }
                }
            }
        }
        if (strokeWidth > 0) {
            strokePath.reset()
            val arcHeightAbs = abs(arcHeight)
            strokePath.apply {
                // Only the convex bottom arc gets an outline
                if (arcPosition == ARC_POSITION_BOTTOM && !cropToLeft) {
                    val halfStrokeWidth = strokeWidth / 2
                    // Starting at -strokeWidth and closing through the top right keeps the
                    // straight sides of the outline outside the view's left, top and right edges.
                    moveTo(-strokeWidth, -strokeWidth)
                    lineTo(-halfStrokeWidth, height.toFloat() - arcHeightAbs)
                    // The control point is lowered by strokeWidth, which moves the midpoint to
                    // height - strokeWidth/2, so the line's outer edge meets the bottom of the
                    // view. With height 100 and strokeWidth 4 the midpoint is at 98. The ends
                    // stand half a stroke beyond the side edges, at the same height as the filled
                    // shape's ends.
                    quadTo(
                        width / 2F,
                        height + arcHeightAbs - strokeWidth,
                        width.toFloat() + halfStrokeWidth,
                        height.toFloat() - arcHeightAbs
                    )
                    lineTo(width.toFloat() + strokeWidth, -strokeWidth)
                    close()
                }
            }
        }
    }

    companion object {
        private const val ARC_POSITION_BOTTOM = 1
        private const val ARC_POSITION_TOP = 2
        private const val ARC_POSITION_LEFT = 3
        private const val ARC_POSITION_RIGHT = 4
        private const val CROP_DIRECTION_CONCAVE = 1
        private const val CROP_DIRECTION_CONVEX = 2
    }
}
