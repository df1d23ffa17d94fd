/*
 * A horizontal, non-reversed LinearLayoutManager whose smooth scrolls are all run by a
 * SnappingSmoothScroller. Its constructor is protected, so only subclasses can be instantiated,
 * and the scroll override is final so they cannot replace that scroller.
 */
package com.miralix.godog.tools

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SnappingSmoothScroller

open class SnappingLinearLayoutManager @JvmOverloads protected constructor(context: Context) : LinearLayoutManager(
    context, HORIZONTAL, false
) {
    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A new scroller is built on each call, and targetPosition must be set before
        // startSmoothScroll hands it to the layout manager.
        startSmoothScroll(SnappingSmoothScroller(this, recyclerView.context, 2).apply {
            targetPosition = position
        })
    }
}
