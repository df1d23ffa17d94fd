/*
 * Extends the shapeofview ArcView to stroke the outline of its arc shape on top of the drawn
 * content. Stroke width and color are read from attributes once, and the Paint built from them in
 * init is reused for every draw. dispatchDraw rebuilds the path on each frame from arcPosition and
 * cropDirection. arcPosition places the curve on the bottom, top, left or right edge, as the cases
 * below show. cropDirection decides whether the curve's ends or its middle touch that edge.
 */
package com.miralix.godog.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.miralix.godog.R
import io.github.florent37.shapeofview.shapes.ArcView

class ArcViewWithStroke(context: Context, attrs: AttributeSet?) : ArcView(context, attrs) {

    /**
     * The path is reused across draws and reset at the start of each one.
     */
    val path = Path()
    /**
     * Assigned in init after the attributes are read, so it is set before any draw.
     */
    lateinit var paint: Paint
    var strokeWidth = 0f
    var strokeColor = 0

    init {
        // ArcView's own constructor has already applied its defaults and attrs.

        context.theme.obtainStyledAttributes(attrs, R.styleable.ArcViewWithStroke, 0, 0).apply {
            // Both attributes default to 0, so without arc_strokeWidth nothing is stroked; recycle
            // runs in finally even if a read throws.
            try {
                strokeWidth =
                    getDimension(
                        R.styleable.ArcViewWithStroke_arc_strokeWidth,
                        0f
                    )

                strokeColor =
                    getColor(
                        R.styleable.ArcViewWithStroke_arc_strokeColor,
                        0
                    )

            } finally {
                recycle()
            }
        }
        // The Paint copies the values read above, so changing strokeWidth or strokeColor later
        // does not alter it, though strokeWidth still gates drawing. Inside apply, the labelled
        // this@ArcViewWithStroke is needed because a bare strokeWidth would refer to the Paint's
        // own property.
        paint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = this@ArcViewWithStroke.strokeWidth
        }
        // Skipped in edit mode, so the layout editor preview renders without a hardware layer.
        if (!isInEditMode) setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    @SuppressLint("WrongConstant")
    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first so the stroke lands over them.
        super.dispatchDraw(canvas)
        path.apply {
            val width = getWidth().toFloat()
            val height = getHeight().toFloat()

            reset()
            // Because apply is inline, this return leaves dispatchDraw itself, so drawPath is
            // skipped while the path is empty.
            if (strokeWidth <= 0) return
            val isCropDirectionDown = (cropDirection == 1)
            // Only the magnitude of arcHeight is used, so a negative value gives the same
            // geometry.
            val arcHeight = Math.abs(arcHeight)
            val halfOfStroke = strokeWidth / 2f
            when (arcPosition) {
                // This case puts the curve on the bottom edge.
                1 -> {
                    if (isCropDirectionDown) {
                        path.moveTo(0f, 0f)
                        path.lineTo(0f, height)
                        // A quadratic's midpoint is (start + 2 × control + end) / 4, so ends at
                        // height and a control at height - 2·arc put the middle at height - arc.
                        // Example: height 300 and arc 40 raise the middle to 260 while the bottom
                        // corners stay on the edge.
                        path.quadTo(
                            width / 2f, height - arcHeight * 2f,
                            width, height
                        )
                        path.lineTo(width, 0f)
                        path.close()
                    } else {
                        // The start point is pushed a full stroke past the view edges and the side
                        // lines half a stroke past them, so the stroke along the top and sides
                        // lies outside the view's bounds and only the curve shows.
                        path.moveTo(-strokeWidth,
                            -strokeWidth)
                        path.lineTo(-halfOfStroke,
                            height - arcHeight)

                        // Ends at height - arc and a control at height + arc - stroke put the
                        // curve's middle at height - stroke / 2, so the outer edge of the stroke
                        // just meets the bottom. Example: height 300, arc 40 and stroke 8 give
                        // ends at 260, control 332 and middle 296, with the stroke spanning 292 to
                        // 300.
                        path.quadTo(
                            width / 2f, height + arcHeight - strokeWidth,
                            width + halfOfStroke, height - arcHeight
                        )

                        path.lineTo(width + strokeWidth,
                            -strokeWidth)
                        path.close()
                    }
                }
                // This case puts the curve on the top edge. Here a control at 2·arc brings the
                // middle down to arc. In the other branch, ends at arc and a control at -arc bring
                // the middle up to 0.
                2 -> {
                    if (isCropDirectionDown) {
                        path.moveTo(0f, height)
                        path.lineTo(0f, 0f) //top-left
                        path.quadTo(
                            width / 2f, arcHeight * 2, //center-top
                            width, 0f
                        )
                        path.lineTo(width, height)
                        path.close()
                    } else {
                        path.moveTo(0f, arcHeight) //top-left
                        path.quadTo(width / 2f, -arcHeight,
                            width, arcHeight) //top-right
                        path.lineTo(width, height)
                        path.lineTo(0f, height)
                        path.close()
                    }
                }
                // This case puts the curve on the left edge and mirrors the top case along x. Here
                // the middle sits at x = arc. In the other branch the middle sits at x = 0 with
                // the ends at arc.
                3 -> {
                    if (isCropDirectionDown) {
                        path.moveTo(width, 0f)
                        path.lineTo(0f, 0f)
                        path.quadTo(
                            arcHeight * 2f, height / 2f,
                            0f, height
                        )
                        path.lineTo(width, height)
                        path.close()
                    } else {
                        path.moveTo(width, 0f)
                        path.lineTo(arcHeight, 0f)
                        path.quadTo(
                            -arcHeight, height / 2f,
                            arcHeight, height
                        )
                        path.lineTo(width, height)
                        path.close()
                    }
                }
                // This case puts the curve on the right edge. Here the middle sits at width - arc.
                // In the other branch the middle sits at width with the ends at width - arc.
                4 -> {
                    if (isCropDirectionDown) {
                        path.moveTo(0f, 0f)
                        path.lineTo(width, 0f)
                        path.quadTo(width - arcHeight * 2f, height / 2f, width, height)
                        path.lineTo(0f, height)
                        path.close()
                    } else {
                        path.moveTo(0f, 0f)
                        path.lineTo(width - arcHeight, 0f)
                        path.quadTo(width + arcHeight, height / 2f, width - arcHeight, height)
                        path.lineTo(0f, height)
                        path.close()
                    }
                }
            }
        }
        // Any other arcPosition leaves the path empty, so nothing is drawn. A STROKE paint paints
        // only the outline, including the straight edges. Where those edges lie on the view
        // bounds, half their width shows.
        canvas.drawPath(path, paint)
    }
}
