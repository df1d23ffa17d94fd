/*
 * Text view that takes its text from the etv_text attribute after styling it through
 * applyAnnotationStyles.
 */
package com.miralix.godog.view

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.miralix.godog.R
import unnamed.applyAnnotationStyles

open class EnhancedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0): AppCompatTextView(context, attrs, defStyle) {

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.EnhancedTextView, defStyle, 0)
        try {
            // Any exception while reading or styling is swallowed, leaving whatever text the
            // standard attributes set. The attribute array is recycled either way.
            text = context.applyAnnotationStyles(SpannedString(a.getText(R.styleable.EnhancedTextView_etv_text)))
        } catch (e: Exception) {
            //do nothing
        } finally {
            a.recycle()
        }
    }
}
