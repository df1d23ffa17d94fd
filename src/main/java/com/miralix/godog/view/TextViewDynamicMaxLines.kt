package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.doOnLayout

class TextViewDynamicMaxLines(context: Context, attrs: AttributeSet?) : EnhancedTextView(context, attrs, 0) {
    init {
        // Once the view has a size, show as many whole lines as fit in its height
        doOnLayout {
            if (lineHeight > 0) {
                // Integer division drops a partial line: a height of 100 with a line height of 30
                // gives 3 lines.
                maxLines = height / lineHeight
            }
        }
    }
}
