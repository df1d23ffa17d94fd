/*
 * A button whose look comes from its type attribute. A value of 0, or no value, gives the skip
 * background and label. A value of 1 gives the next background and label with a white right arrow,
 * and 2 gives that background and arrow but keeps the label set in XML. Font, 14sp size, white
 * text and padding are applied afterwards in code, so they override any XML values for them.
 */
package com.miralix.godog.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.miralix.godog.R
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.dpToPx
import unnamed.getContextDrawable
import unnamed.setTextColorRes

class TipButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs, 0) {
    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.TipButton, 0, 0)
        try {
            // Any other value matches no branch and keeps the default background and text.
            when (attributes.getInt(R.styleable.TipButton_type, 0)) {
                0 -> {
                    setBackgroundResource(R.drawable.background_tip_button_skip)
                    text = context.getString(R.string.skip)
                }
                1 -> {
                    setBackgroundResource(R.drawable.background_tip_button_next)
                    text = context.getString(R.string.next)
                    showArrowIcon()
                }
                2 -> {
                    setBackgroundResource(R.drawable.background_tip_button_next)
                    showArrowIcon()
                }
            }
        } finally {
            // Runs even if a lookup throws, so the typed array is released either way.
            attributes.recycle()
        }
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        textSize = 14f
        setTextColorRes(R.color.colorWhite)
        val paddingVertical = context.dpToPx(18)
        val paddingHorizontal = context.dpToPx(36)
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
    }

    fun showArrowIcon() {
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            context.getContextDrawable(R.drawable.ic_arrow_right).apply { DrawableCompat.setTint(this, context.getColor(R.color.colorWhite)) },
            null
        )
        // Sets the gap between label and arrow, together with the arrow itself.
        compoundDrawablePadding = context.dpToPx(20)
    }
}
