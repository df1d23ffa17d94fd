/*
 * Text input field that reports every touch event as unhandled while disabled instead of passing
 * it to the base class; enabled fields behave as usual.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

class EnhancedTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs, R.attr.editTextStyle) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isEnabled) super.onTouchEvent(event) else false
    }
}
