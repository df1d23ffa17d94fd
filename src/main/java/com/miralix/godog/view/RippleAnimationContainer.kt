/*
 * Square container that hosts one child with a RippleView behind it. Each added child is put at
 * index 0, the container is measured, and then the ripple is inserted at index 0, sized to that
 * measurement.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.RippleView

class RippleAnimationContainer(
        context: Context,
        attrs: AttributeSet?
) : SquareFrameLayout(context, attrs) {

    val rippleView: RippleView

    companion object {
        private const val childIndex = 0
    }

    init {
        // Clipping is off so the ripple can draw beyond the bounds.
        clipChildren = false
        clipToPadding = false
        rippleView = RippleView(context)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        // Two children means the child and the ripple are already present.
        if (childCount >= 2) throw IllegalStateException("Can host only one direct child")
        addView(child, childIndex, params)

        // Measuring with spec 0 (UNSPECIFIED) gives the size that the ripple's layout params copy.
        measure(0, 0)
        addView(rippleView, 0, FrameLayout.LayoutParams(measuredWidth, measuredHeight))
    }

}
