/*
 * A ViewPager whose intercept always returns false, so touch events reach the child views instead
 * of being taken for a swipe.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerWithoutTouch(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

}
