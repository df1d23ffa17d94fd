package unnamed

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroll that stops with the target item at the start of the list instead of just in view.
 * [kind] is kept from the call site.
 */
class SnappingSmoothScroller(
    private val layoutManager: LinearLayoutManager,
    context: Context,
    val kind: Int
) : LinearSmoothScroller(context) {
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? =
        layoutManager.computeScrollVectorForPosition(targetPosition)

    override fun getHorizontalSnapPreference() = SNAP_TO_START

    override fun getVerticalSnapPreference() = SNAP_TO_START
}
