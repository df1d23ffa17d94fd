/*
 * An ExoPlayer DefaultTimeBar that consumes every touch without passing it on, so it shows the
 * playback position but touch cannot seek.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.DefaultTimeBar

class CustomTimeBar(context: Context, attributeSet: AttributeSet?) :
    DefaultTimeBar(context, attributeSet, 0, attributeSet) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
