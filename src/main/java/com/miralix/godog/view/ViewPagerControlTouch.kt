/*
 * A ViewPager whose swiping stays off until setTouchInteractionEnabled(true) is called; while off
 * it neither intercepts nor consumes touches.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerControlTouch(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var touchInteractionEnabled = false

    /**
     * Returning false here leaves touch events with the child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) = if (touchInteractionEnabled) {
        super.onInterceptTouchEvent(event)
    } else {
        false
    }

    override fun onTouchEvent(event: MotionEvent?) = if (touchInteractionEnabled) {
        super.onTouchEvent(event)
    } else {
        false
    }

    fun setTouchInteractionEnabled(touchInteractionEnabled: Boolean) {
        this.touchInteractionEnabled = touchInteractionEnabled
    }
}
