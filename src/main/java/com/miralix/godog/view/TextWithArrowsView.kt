/*
 * Holds a text between left and right arrow buttons, inflated from its layout; setters forward
 * listeners, visibility and text to those views.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.miralix.godog.R

class TextWithArrowsView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Must come before the property initializers below, which run in declaration order and look up
     * the inflated views.
     */
    init {
        View.inflate(context, R.layout.view_text_with_arrows, this)
    }

    private val leftArrow: ImageButton = findViewById(R.id.vtwa_left_arrow)
    private val rightArrow: ImageButton = findViewById(R.id.vtwa_right_arrow)
    private val textView: TextView = findViewById(R.id.vtwa_text)

    /**
     * Setting the property also attaches the listener to the arrow; null removes it.
     */
    var onLeftArrowOnClickListener: OnClickListener? = null
        set(value) {
            field = value
            leftArrow.setOnClickListener(value)
        }

    var onRightArrowOnClickListener: OnClickListener? = null
        set(value) {
            field = value
            rightArrow.setOnClickListener(value)
        }

    fun setLeftArrowVisibility(visibility: Int){
        leftArrow.visibility = visibility
    }

    fun setRightArrowVisibility(visibility: Int){
        rightArrow.visibility = visibility
    }

    fun setText(charSequence: CharSequence){
        textView.text = charSequence
    }
}
