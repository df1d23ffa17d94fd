/*
 * Builds a star rating row from the inflated layout's ProgressBar children. Each bar gets its own
 * copy of a two-layer drawable, a plain star under a star tinted with selectedColor. Each bar also
 * gets a click listener that is given the bar's index and the whole bar list. selectedColor comes
 * from the selectedStarsColor attribute, or colorAccentSun when that attribute is absent.
 */
package com.miralix.godog.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralix.godog.R
import unnamed.StarClickListener
import unnamed.StarsRatingBinding
import unnamed.getContextColor
import unnamed.getContextDrawable

class StarsRatingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    /**
     * Only code in this module can change rating, and assigning it neither redraws the bars nor
     * calls onRatingChangedListener.
     */
    var rating: Int = DEFAULT_RATING
        internal set

    var selectedColor: Int

    var onRatingChangedListener: ((Int) -> Unit)? = null

    private var animator: ValueAnimator? = null

    init {
        StarsRatingBinding.inflate(LayoutInflater.from(context), this)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StarsRatingView, 0, 0)
        selectedColor = attributes.getColor(R.styleable.StarsRatingView_selectedStarsColor, context.getContextColor(R.color.colorAccentSun))
        attributes.recycle()
        if (!isInEditMode) {
            val soleStarDrawable = context.getContextDrawable(R.drawable.ic_star)
            // This copy is mutated, so tinting it leaves the plain star layer untouched.
            val selectedStarDrawable = soleStarDrawable.constantState?.newDrawable()?.mutate()!!
            selectedStarDrawable.setTint(selectedColor)
            // The tinted copy is clipped from the start edge, so a bar's progress fills its star
            val starLayers = arrayOf(soleStarDrawable, ClipDrawable(selectedStarDrawable, Gravity.START, ClipDrawable.HORIZONTAL))
            val starProgressDrawable = LayerDrawable(starLayers)
            // The sequence is lazy, so each iteration re-reads the children; non-ProgressBar
            // children are dropped, so i counts bars only.
            val starBars = sequence {
                for (index in 0 until childCount) {
                    yield(getChildAt(index) as? ProgressBar)
                }
            }.filterNotNull()
            starBars.forEachIndexed { i, bar ->
                val barProgressDrawable = starProgressDrawable.constantState?.newDrawable()?.mutate()
                bar.progressDrawable = barProgressDrawable
                // On the 0 to 1000 scale, progress 500 would clip the tinted star to half its
                // width; starting at DEFAULT_RATING, 0, every star begins empty.
                bar.max = 1000
                bar.progress = DEFAULT_RATING
                bar.setOnClickListener(StarClickListener(this, i, starBars))
            }
        }
    }

    companion object {
        const val DEFAULT_RATING = 0
    }
}
