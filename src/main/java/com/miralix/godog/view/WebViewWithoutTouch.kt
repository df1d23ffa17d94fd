/*
 * A WebView that never takes touch events away from its child views by intercepting them.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class WebViewWithoutTouch(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false
}
