/*
 * Text view that shows a limited number of lines ending in a styled suffix, and animates its
 * height to reveal the full text when expanded. setText keeps the untruncated text in fullText,
 * while ellipsizeToMaxLines shows a shortened prefix plus collapsedSuffix. setTextInternal changes
 * only what is displayed, so fullText survives truncation. expand and collapse run a ValueAnimator
 * between two measured heights with listeners built for this view, and isAnimating blocks new
 * requests while it is set. The expanded state is saved in a Bundle and replayed without animation
 * on restore.
 */
package com.miralix.godog.view

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.util.AttributeSet
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import com.miralix.godog.R
import unnamed.AfterExpandListener
import unnamed.DispatchingClickListener
import unnamed.ExpandAnimationListener
import unnamed.ExpandedState
import unnamed.HeightAnimationListener
import androidx.core.view.doOnNextLayout
import unnamed.applyAnnotationStyles

class ExpandableTextView(context: Context, attributeSet: AttributeSet?) :
    EnhancedTextView(context, attributeSet) {

    companion object {
        const val NO_VALUE = 0

        @JvmStatic
        fun applyExpanded(view: ExpandableTextView, expanded: Boolean) {
            view.expandState.expanded = expanded
        }
    }

    /**
     * Captured once from maxLines as the base constructors left it. A negative value makes expand
     * and collapse refuse to run unless called with now.
     */
    internal val collapsedMaxLines: Int = maxLines
    private val animationDuration: Long
    internal var isAnimating = false
    internal var expandState = ExpandedState(false)
    var afterExpandListener: AfterExpandListener? = null
    var collapsedSuffix: CharSequence? = null
    var expandInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    var collapseInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    /**
     * Holds the height expand measures with the full text at the collapsed line limit, which is
     * where a collapse animation ends. It stays zero until the first expand.
     */
    private var expandedHeight = NO_VALUE
    /**
     * The superclass constructors' setText calls assign fullText before this initializer runs, and
     * the initializer then sets it again to the text they left.
     */
    private var fullText: CharSequence? = text
    private val textBounds = Rect()

    init {
        val a = context.obtainStyledAttributes(
            attributeSet, R.styleable.ExpandableTextView, 0, 0
        )
        // Animation length in milliseconds, defaulting to 300.
        animationDuration = a.getInt(
            R.styleable.ExpandableTextView_etv_animation_duration, 300
        ).toLong()
        collapsedSuffix = context.applyAnnotationStyles(
            SpannedString(a.getText(R.styleable.ExpandableTextView_etv_collapsed_suffix))
        )
        a.recycle()
        setOnClickListener(DispatchingClickListener(this, 13))
    }

    /**
     * Collapse text depends on {@see maxLines). If maxLines wasn't set
     *  then text will not collapsed.
     *
     *  @param now only for saved state, don't use in other cases!
     */
    fun collapse(now: Boolean): Boolean {
        // Unless now is set, collapse needs an expanded, idle, collapsible view and returns false
        // otherwise.
        if (!now) {
            if (!expandState.expanded || isAnimating || collapsedMaxLines < 0) return false
        }
        // The current height is the animation's start point. Example: a view measured at 200 px
        // with expandedHeight 60 animates from 200 down to 60 over animationDuration.
        val finalHeight = measuredHeight
        // in this method used state to collapse text, so here we save state.
        if (now) {
            // The immediate path restores the line limit, truncates again and lets the height
            // follow the content.
            expandState.expanded = false
            isAnimating = false
            maxLines = collapsedMaxLines
            ellipsizeToMaxLines()
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        } else {
            // Only isAnimating is set here; this path does not touch expandState.
            isAnimating = true
            val heightAnimator = ValueAnimator.ofInt(finalHeight, expandedHeight).apply {
                addUpdateListener(HeightAnimationListener(this@ExpandableTextView, 0))
            }
            heightAnimator.addListener(ExpandAnimationListener(this, 0))
            heightAnimator.interpolator = collapseInterpolator
            heightAnimator.setDuration(animationDuration).start()
        }
        return true
    }

    /**
     * Expand text depends on {@see maxLines). If maxLines wasn't set
     *  then text will not expanded.
     * @param now only for saved state, don't use in other cases!
     */
    fun expand(now: Boolean): Boolean {
        if (!now) {
            if (expandState.expanded || isAnimating || collapsedMaxLines < 0) return false
        }
        // Puts back the untruncated text so both measurements below use it.
        setTextInternal(fullText)
        // Measures at the current width with no height limit while maxLines still holds the
        // collapsed value, which gives the animation's start height.
        this.measure(
            makeMeasureSpec(
                measuredWidth, EXACTLY
            ), makeMeasureSpec(0, UNSPECIFIED)
        )
        expandedHeight = measuredHeight
        // Lifting the line limit and measuring again gives the full height. Example: 3 collapsed
        // lines of 20 px and 10 lines in all give 60 and 200, so the animation runs from 60 to
        // 200.
        maxLines = Int.MAX_VALUE
        this.measure(
            makeMeasureSpec(
                measuredWidth, EXACTLY
            ), makeMeasureSpec(0, UNSPECIFIED)
        )
        val finalHeight = measuredHeight
        // With now, the view just wraps its content and the method returns false; only the
        // animated path returns true. Neither path changes expandState here.
        if (now) {
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        } else {
            isAnimating = true
            val heightAnimator = ValueAnimator.ofInt(expandedHeight, finalHeight).apply {
                addUpdateListener(HeightAnimationListener(this@ExpandableTextView, 1))
            }
            heightAnimator.addListener(ExpandAnimationListener(this, 1))
            heightAnimator.interpolator = expandInterpolator
            heightAnimator.setDuration(animationDuration).start()
            return true
        }
        return false
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast fails on any Parcelable other than a Bundle, and a Bundle without KEY_STATE
        // throws at the assertion.
        state as Bundle

        super.onRestoreInstanceState(state.getParcelable("KEY_BASE_STATE"))

        expandState = state.getParcelable("KEY_STATE")!!
        // The restored state is replayed at once with now set, which bypasses the guards and skips
        // the animation.
        if (expandState.expanded) {
            expand(true)
        } else {
            collapse(true)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("KEY_BASE_STATE", super.onSaveInstanceState())
            putParcelable("KEY_STATE", expandState)
        }
    }

    /**
     * Every external text change replaces fullText. Truncation needs a finished layout for
     * lineCount and width, so it runs now only when the view is laid out with no layout pending,
     * and otherwise after the next layout.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text
        super.setText(text, type)
        if (isLaidOut && !isLayoutRequested) {
            ellipsizeToMaxLines()
        } else {
            doOnNextLayout { ellipsizeToMaxLines() }
        }
    }

    /**
     * Shows text without touching fullText, so truncation and expansion can swap the displayed
     * text while the original is kept.
     */
    private fun setTextInternal(text: CharSequence?) {
        super.setText(text, BufferType.SPANNABLE)
    }

    fun ellipsizeToMaxLines() {
        // Returns early without a suffix or full text, or when the text already fits. While
        // expanded, maxLines is Int.MAX_VALUE, so this check also returns early.
        if (collapsedSuffix.isNullOrBlank() || lineCount <= maxLines || fullText == null) return
        // Lays the suffix out at the view's width to read its pixel width from the first line.
        val ellipsizedLastText = StaticLayout.Builder.obtain(
            collapsedSuffix!!, 0, collapsedSuffix!!.length, paint, width
        ).build()
        val suffixWidth = ellipsizedLastText.getLineWidth(0)
        var maxLastLineText = fullText!!.subSequence(
            0,
            layout.getLineEnd(collapsedMaxLines - 1)
        )
        // bound of "maxLastLineText" string in current compute width for current paint.
        val maxLastLineBound = textBounds

        var bound: Rect
        // The whole prefix, up to the end of the last collapsed line, is measured as a single run;
        // that width is the budget for the loop below.
        val maxLastWidth = paint.run {
            getTextBounds(maxLastLineText.toString(), 0, maxLastLineText.length, maxLastLineBound)
            maxLastLineBound.width()
        }

        // TODO: need reduce number of iteration through the loop.
        while (true) {
            bound = paint.run {
                getTextBounds(
                    maxLastLineText.toString(),
                    0,
                    maxLastLineText.length,
                    maxLastLineBound
                )
                maxLastLineBound
            }
            if (!(bound.width() + suffixWidth > maxLastWidth)) break
            maxLastLineText = maxLastLineText.subSequence(
                0,
                maxLastLineText.length - 1
            )
        }

        // Trailing whitespace is trimmed so the suffix directly follows the last visible
        // character.
        setTextInternal(
            SpannableStringBuilder(maxLastLineText.trimEnd()).append(
                collapsedSuffix
            )
        )
    }
}
