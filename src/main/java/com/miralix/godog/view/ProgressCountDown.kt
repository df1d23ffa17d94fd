/*
 * Circular countdown that draws a full background ring, a progress arc and a start dot on top. It
 * is laid out in onSizeChanged and redrawn whenever progress is set. updateView turns remaining
 * and total milliseconds into that fraction.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.miralix.godog.R

class ProgressCountDown @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * Raw pixel sizes, not scaled for screen density.
     */
    private val progressStrokeWidth = 6f
    private val dotRadius = 4f

    private val progressPaint: Paint
    private val backgroundPaint: Paint

    private val arcBounds =
        RectF()

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** Shows [millisLeft] of [totalMillis] as the arc's share of the circle. */
    fun updateView(millisLeft: Long, totalMillis: Long) {
        // For example, 15000 of 60000 ms left gives 0.25, a quarter circle. The value is not
        // clamped, and a zero total gives NaN or infinity rather than an exception.
        progress = millisLeft.toFloat() / totalMillis
    }

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressCountDown, 0, 0)

        progressPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            isAntiAlias = true
            color = a.getColor(R.styleable.ProgressCountDown_progressCountDownColor, Color.RED)
        }

        backgroundPaint = Paint().apply {
            style = Paint.Style.STROKE
            // One pixel narrower than the progress stroke, so the arc fully covers the ring where
            // both are drawn.
            strokeWidth = progressStrokeWidth - 1
            isAntiAlias = true
            color = a.getColor(R.styleable.ProgressCountDown_backgroundCountDownColor, Color.WHITE)
        }
        a.recycle()
    }

    // draw circle for whole progress
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // 270 degrees is twelve o'clock in canvas coordinates, and positive sweeps run clockwise.
        val sweepAngle = progress * 360

        canvas.drawArc(
            arcBounds,
            270f,
            sweepAngle,
            false,
            progressPaint
        )

        canvas.drawCircle(centerX, centerY - radius, dotRadius, progressPaint)
    }

    override fun onSizeChanged(widthGiven: Int, heightGiven: Int, oldWidth: Int, oldHeight: Int) {
        // Calculate the center and radius of the circle
        centerX = widthGiven / 2f
        centerY = heightGiven / 2f
        // The radius uses only the width and leaves room for the stroke and the dot: width 100
        // gives center 50 and radius 50 - 6 - 4 = 40.
        radius = centerX - progressStrokeWidth - dotRadius

        // Adjust the arc bounds to match the new circle
        arcBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        super.onSizeChanged(widthGiven, heightGiven, oldWidth, oldHeight)
    }
}
