/*
 * Image view that still runs the base touch handling but reports every event as unconsumed, so the
 * parent still receives the gesture.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that doesn't consume touch events.
 */
class ImageViewWithoutConsumeTouch
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs, 0) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return false
    }
}
