/*
 * Draws a horizontal progress bar with a chip showing a count above it, in a collapsed or an
 * expanded form. The count chip is never attached as a child view; it is measured, laid out and
 * snapshotted to countChipBitmap whenever its text or the mode changes, and onDraw paints that
 * bitmap. In expanded mode the bar also shows left and right labels and an optional pin with its
 * own chip below the bar; in collapsed mode it shows an optional centred bottom text. onMeasure
 * measures both chips before the suggested minimum sizes read their measured sizes. Progress is
 * set through the setProgress extension, which clamps the value to 0..1.
 */
package com.miralix.godog.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.drawToBitmap
import com.google.android.material.chip.Chip
import com.miralix.godog.R
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.ScreenName
import unnamed.CountChip
import unnamed.Pin
import unnamed.ProgressUpdateListener
import unnamed.ResourceUtils.colorOf
import unnamed.ResourceUtils.dpToPx
import android.text.TextUtils.isEmpty

class GoDogProgressBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val progressRect = RectF()
    private val filledRect = RectF()
    private val textBounds = Rect()
    private val bottomTextBounds = Rect()
    private val measureBounds = Rect()
    /**
     * Fill for the whole track, and for the pin once progress has not yet reached it.
     */
    private val unFiledPaint: Paint
    private val filedPaint: Paint
    private val startEndTextPaint: Paint
    private val rightTextPaint: Paint
    private val bottomTextPaint: Paint
    private val bitmapPaint = Paint()
    /**
     * Both chip specs are UNSPECIFIED with size 0, so each chip measures to its own content.
     */
    val chipWidthSpec: Int
    val chipHeightSpec: Int
    /**
     * Used as the count chip's width cap in collapsed mode; expanded mode passes null instead.
     */
    var defaultMinWidth = dpToPx(context, 20).toInt()

    var pinWidth = 0
    var pinHeight = 0
    var pinRadius = 0F
    var pinTextColorEnable = 0
    var pinTextColorDisable = 0
    var pinColorEnable = 0
    var pinColorDisable = 0
    var progressHeight = 0
    var progressRadius = 0F
    var startEndTextSize = 0F
    var startEndTextColor = 0
    var startEndBottomTextPadding = 0F
    var collapsedTopChipPadding = 0F
    var collapsedBottomTextPadding = 0F
    var collapsedTopChipRadius = 0F
    var bottomTextSize = 0F
    var expendedBottomTextPadding = 0F
    var unFiledColor = 0
    var filedColor = 0

    /**
     * Assigned at the end of init through updateCountChip, so it is set before the first draw.
     */
    lateinit var countChipBitmap: Bitmap
    var bottomPinChip: Chip
    var countChip: CountChip

    var pin: Pin? = null
    var progress: Float = 0F
    var leftText: String = ""
    var rightText: String = ""
    var bottomText: String = ""
    /**
     * Each assignment rebuilds the chip bitmap for the new mode and logs analytics: screen and
     * shown event when true, close event when false. This runs even when the new value equals the
     * old one.
     */
    var expended: Boolean = false
        set(value) {
            field = value
            countChip = countChip.copyWithMaxWidth(if (value) null else defaultMinWidth)
            countChip.setChipCornerRadius(if (value) dpToPx(context, 14) else collapsedTopChipRadius)
            // Measure and layout must come before drawToBitmap, which renders at the chip's laid-out
            // size.
            countChip.measure(chipWidthSpec, chipHeightSpec)
            countChip.layout(0, 0, countChip.measuredWidth, countChip.measuredHeight)
            countChipBitmap = countChip.drawToBitmap()
            requestLayout()
            if (value) {
                with(Analytics) {
                    logScreen(ScreenName.screenDogsProfile)
                    logEvent(event = AnalyticsEvent.dogProfileShown, params = {})
                }
            } else
                Analytics.logEvent(AnalyticsEvent.dogProfileClosePressed)
        }
    var max: Float = 1F
    /**
     * Also feeds the alpha of the chip bitmap and the bottom text; at exactly 0 the collapsed
     * height drops the chip, so layout is requested.
     */
    var collapsedItemsAlpha: Float = 1F
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val countChipWidth = 0
        countChip = CountChip(context, maxWidth = defaultMinWidth, singleLine = true)
        chipWidthSpec = MeasureSpec.makeMeasureSpec(countChipWidth, MeasureSpec.UNSPECIFIED)
        chipHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        bottomPinChip = Chip(context)
        bottomPinChip.setEnsureMinTouchTargetSize(false)

        // Styleable attributes are read by index, each with a dp or colour fallback; recycle runs
        // in finally even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GoDogProgressBar, 0, 0
        ).apply {
            try {
                progressHeight = getDimension(
                    14,
                    dpToPx(context, 4)
                ).toInt()
                progressRadius =
                    getDimension(15, 0F)

                startEndTextSize =
                    getDimension(
                        18,
                        dpToPx(context, 18)
                    )

                startEndBottomTextPadding =
                    getDimension(
                        17,
                        dpToPx(context, 10)
                    )

                startEndTextColor =
                    getColor(
                        16,
                        colorOf(context, R.color.lightViolet3)
                    )

                unFiledColor =
                    getColor(
                        19,
                        colorOf(context, R.color.lightViolet2)
                    )

                filedColor =
                    getColor(
                        6,
                        Color.WHITE
                    )

                pinWidth = getDimension(
                    13,
                    dpToPx(context, 2)
                ).toInt()

                pinHeight = getDimension(
                    9,
                    dpToPx(context, 10)
                ).toInt()

                pinRadius =
                    getDimension(10, dpToPx(context, 3))

                pinTextColorEnable = getColor(
                    12,
                    colorOf(context, R.color.lightViolet1)
                )

                pinTextColorDisable = getColor(
                    11,
                    colorOf(context, R.color.lightViolet1)
                )

                pinColorEnable =
                    getColor(8, Color.WHITE)

                pinColorDisable =
                    getColor(
                        7,
                        colorOf(context, R.color.lightViolet2)
                    )

                collapsedTopChipPadding = getDimension(
                    3,
                    dpToPx(context, 6)
                )
                collapsedBottomTextPadding = getDimension(
                    1,
                    dpToPx(context, 6)
                )
                collapsedTopChipRadius = getDimension(
                    4,
                    dpToPx(context, 11)
                )

                bottomTextSize = getDimension(
                    0,
                    dpToPx(context, 12)
                )

                expendedBottomTextPadding = getDimension(
                    5,
                    dpToPx(context, 6)
                )
            } finally {
                recycle()
            }
        }

        unFiledPaint = Paint().apply {
            isAntiAlias = true
            setColor(unFiledColor)
        }

        filedPaint = Paint().apply {
            isAntiAlias = true
            setColor(filedColor)
        }

        startEndTextPaint = Paint().apply {
            color = startEndTextColor
            isAntiAlias = true
            textSize = startEndTextSize
        }

        // Copies the label paint and aligns right, so text drawn at rightProgressX ends at the
        // bar's right edge.
        rightTextPaint = Paint(startEndTextPaint).apply {
            textAlign = Paint.Align.RIGHT
        }

        // Centre aligned, so the collapsed bottom text is drawn with its x at the view's middle.
        bottomTextPaint = Paint(startEndTextPaint).apply {
            textAlign = Paint.Align.CENTER
            color = colorOf(context, R.color.lightViolet3)
            textSize = bottomTextSize
        }

        // Must stay last in init: it needs the chip specs and the radius read above, and it
        // creates countChipBitmap.
        updateCountChip("", "")
    }

    /**
     * Rebuilds the count chip for the current mode (uncapped and 14dp corners when expended,
     * capped at defaultMinWidth otherwise), sets its texts and colours, then lays it out and
     * redraws it into countChipBitmap. The bitmap is only refreshed here and in the expended
     * setter.
     */
    fun updateCountChip(beforeSlash: String, afterSlash: String) {
        countChip = countChip.copyWithMaxWidth(if (expended) null else defaultMinWidth)
        countChip.setChipCornerRadius(if (expended) dpToPx(context, 14) else collapsedTopChipRadius)
        countChip.setTexts(beforeSlash, afterSlash)
        countChip.setTextColor(colorOf(context, R.color.lightViolet3))
        countChip.chipBackgroundColor = ColorStateList.valueOf(colorOf(context, R.color.lightViolet2))
        countChip.measure(chipWidthSpec, chipHeightSpec)
        countChip.layout(0, 0, countChip.measuredWidth, countChip.measuredHeight)
        countChipBitmap = countChip.drawToBitmap()
        requestLayout()
    }

    /**
     * Chooses the final size from a measure spec: EXACTLY takes the spec size, AT_MOST the smaller
     * of both, UNSPECIFIED the desired size. For example, desired 300 with AT_MOST 200 gives 200.
     */
    fun resolveMeasuredSize(size: Int, measureSpec: Int): Int {
        var result = size
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(size, specSize)
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Chips are measured first because the suggested minimum sizes below read their measured
        // sizes, and onDraw uses the pin chip's laid-out width.
        countChip.measure(chipWidthSpec, chipHeightSpec)
        bottomPinChip.measure(chipWidthSpec, chipHeightSpec)
        bottomPinChip.layout(0, 0, bottomPinChip.measuredWidth, bottomPinChip.measuredHeight)
        countChip.layout(0, 0, countChip.measuredWidth, countChip.measuredHeight)

        val minDesiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight

        val minDesiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom

        setMeasuredDimension(
            resolveMeasuredSize(minDesiredWidth, widthMeasureSpec),
            resolveMeasuredSize(minDesiredHeight, heightMeasureSpec)
        )
    }

    override fun getSuggestedMinimumWidth(): Int {
        // Expanded width is both label widths plus the chip plus the wider label again; labels 40
        // and 60 with a 100 wide chip give 60 + 40 + 100 + 60 = 260. Collapsed width is the wider
        // of bottom text and chip.
        val width = if (expended) {

            startEndTextPaint.getTextBounds(leftText, 0, leftText.length, measureBounds)
            val leftTextWidth = measureBounds.width()

            rightTextPaint.getTextBounds(rightText, 0, rightText.length, measureBounds)
            val rightTextWidth = measureBounds.width()

            rightTextWidth + leftTextWidth + countChip.measuredWidth + Math.max(
                rightTextWidth,
                leftTextWidth
            )
        } else {
            bottomTextPaint.getTextBounds(bottomText, 0, bottomText.length, measureBounds)
            Math.max(measureBounds.width(), countChip.measuredWidth)
        }
        return width
    }

    override fun getSuggestedMinimumHeight(): Int {
        return (if (expended) {
            // The count chip height is counted twice, giving room on both sides of the vertically
            // centred bar.
            countChip.measuredHeight * 2 + startEndBottomTextPadding + progressHeight + pinHeight + bottomPinChip.measuredHeight + expendedBottomTextPadding
        } else {
            // A fully faded chip takes no height, and empty or faded bottom text falls back to
            // 10dp. With alpha 0 and the default sizes, height is 6dp + 4dp + 10dp = 20dp.
            val chipHeight = if (collapsedItemsAlpha != 0.0F) countChip.measuredHeight else 0
            val textHeight =
                if (!isEmpty(bottomText) && collapsedItemsAlpha != 0.0F) {
                    bottomTextPaint.getTextBounds(bottomText, 0, bottomText.length, textBounds)
                    textBounds.height()
                } else dpToPx(context, 10).toInt()
            chipHeight * 2 + collapsedBottomTextPadding + progressHeight + textHeight
        }).toInt()
    }

    /**
     * The track spans the full width and is centred vertically; the fill grows from the left edge.
     */
    override fun onDraw(canvas: Canvas) {
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        val leftProgressX = centerX - width / 2F
        val topProgressY = centerY - progressHeight / 2F
        val rightProgressX = centerX + width / 2F
        val bottomProgressY = centerY + progressHeight / 2F

        progressRect.set(leftProgressX, topProgressY, rightProgressX, bottomProgressY)
        filledRect.set(
            progressRect.left,
            progressRect.top,
            progress * max * progressRect.right,
            progressRect.bottom
        )

        canvas.drawRoundRect(progressRect, progressRadius, progressRadius, unFiledPaint)
        canvas.drawRoundRect(filledRect, progressRadius, progressRadius, filedPaint)

        val textY =
            topProgressY - (if (expended) startEndBottomTextPadding else collapsedTopChipPadding)

        // Alpha 0.5 gives 127, so the chip fades together with the collapsed items.
        bitmapPaint.alpha = (255 * collapsedItemsAlpha).toInt()

        // Centres the chip bitmap horizontally and puts its bottom edge on textY, just above the
        // bar.
        canvas.drawBitmap(
            countChipBitmap,
            (rightProgressX - leftProgressX) / 2 - countChip.width / 2,
            textY - countChip.height,
            bitmapPaint
        )

        if (expended) {
            canvas.drawText(leftText, leftProgressX, textY, startEndTextPaint)

            canvas.drawText(rightText, rightProgressX, textY, rightTextPaint)

            pin?.let { p ->
                val bl = (width * p.fraction - pinWidth)
                val br = bl + pinWidth
                val pt = bottomProgressY - progressHeight / 2
                val pb = bottomProgressY + pinHeight
                val bottomTriangleRoundRadius = pinRadius
                var leftRoundRadius = bottomTriangleRoundRadius
                var rightRoundRadius = bottomTriangleRoundRadius

                // A negative radius becomes 0; each radius is then clamped to half of the pin's
                // width or height, so the straight lengths l and t never go negative. A 9px radius
                // on a 6px wide pin becomes 3, leaving l at 0.
                if (bottomTriangleRoundRadius < 0) leftRoundRadius = 0F
                if (bottomTriangleRoundRadius < 0) rightRoundRadius = 0F

                val pw = br - bl
                val tw = pb - pt
                val hl = pw / 2
                val ht = tw / 2

                if (leftRoundRadius > hl) leftRoundRadius = hl
                if (rightRoundRadius > ht) rightRoundRadius = ht

                val l = pw - 2 * leftRoundRadius
                val t = tw - 2 * rightRoundRadius

                val path = Path()

                // Pin shape: a rectangle with square top corners and rounded bottom corners
                with(path) {
                    // Starts on the right edge, draws the top edge leftwards, goes down the left
                    // side, then rounds both bottom corners back to the start.
                    moveTo(br, pt + rightRoundRadius)

                    rLineTo(0F, -rightRoundRadius)

                    rLineTo(-leftRoundRadius, 0F)

                    rLineTo(-l, 0F)

                    rLineTo(-leftRoundRadius, 0F)

                    rLineTo(0F, rightRoundRadius)

                    rLineTo(0F, t)

                    rQuadTo(0F, rightRoundRadius, leftRoundRadius, rightRoundRadius)

                    rLineTo(l, 0F)

                    rQuadTo(leftRoundRadius, 0F, leftRoundRadius, -rightRoundRadius)

                    rLineTo(0F, -t)

                    close()
                }
                // Once progress reaches the pin's fraction, the pin and its chip switch to the
                // filled and enabled colours.
                val updatePinFlag = progress >= p.fraction
                canvas.drawPath(path, if (updatePinFlag) filedPaint else unFiledPaint)
                bottomPinChip.chipBackgroundColor = ColorStateList.valueOf(
                    if (updatePinFlag) pinColorEnable else unFiledColor
                )
                bottomPinChip.setTextColor(if (updatePinFlag) pinTextColorEnable else pinTextColorDisable)
                // Save, translate and restore let the unattached chip draw itself at an offset
                // without shifting later drawing.
                canvas.save()

                val centerPinX = (bl + br) / 2 - bottomPinChip.width / 2

                val endPinChipWith = centerPinX + bottomPinChip.width

                var pinChipX = centerPinX

                // Keeps the pin chip inside the view: width 400, chip 80 and pin centre 390 give
                // start 350 and end 430, so it shifts left by 30 to 320. A start at or left of 0
                // is set to 0.
                if (endPinChipWith > width) {
                    pinChipX -= endPinChipWith - width
                } else if (pinChipX <= 0) {
                    pinChipX = 0f
                }

                val pinChipY = pb + bottomTextBounds.height() + expendedBottomTextPadding

                canvas.translate(pinChipX, pinChipY)
                bottomPinChip.draw(canvas)
                canvas.restore()
            }
        } else if (!isEmpty(bottomText)) {
            bottomTextPaint.alpha = (255 * collapsedItemsAlpha).toInt()
            bottomTextPaint.getTextBounds(bottomText, 0, bottomText.length, textBounds)
            // The text baseline sits below the bar by the text's height plus the padding, so the
            // glyphs clear the bar.
            canvas.drawText(
                bottomText,
                (width / 2).toFloat(),
                centerY + progressHeight / 2F + textBounds.height() + collapsedBottomTextPadding,
                bottomTextPaint
            )
        }
    }


    companion object {
        @JvmOverloads
        fun GoDogProgressBar.setProgress(
            progress: Float,
            animate: Boolean = true,
            duration: Long = 400L
        ) {
            // Values outside 0..1 are clamped, so -0.2 becomes 0 and 1.5 becomes 1.
            val progressIn0To1Scale = when {
                progress < 0F -> 0F
                progress > 1F -> 1F
                else -> progress
            }
            if (animate) {
                // Animates from the current progress to the target, handing each frame to a
                // ProgressUpdateListener built on this bar.
                val progressAnimator =
                    ValueAnimator.ofFloat(this.progress, progressIn0To1Scale).apply {
                        setDuration(duration)
                        addUpdateListener(
                            ProgressUpdateListener(
                                this@setProgress
                            )
                        )
                    }
                progressAnimator.start()
            } else {
                // Without animation the value is applied at once and invalidate triggers a redraw.
                this.progress = progressIn0To1Scale
                invalidate()
            }
        }
    }
}
