package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Side margins for list rows: every row gets [start] and [end] pixels except rows whose root
 * view id is in [fullWidthIds] (such as a header image), which stay edge to edge.
 */
class ItemSpacingDecoration(
    private val fullWidthIds: Array<Int>,
    private val start: Number,
    private val end: Number
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view.id in fullWidthIds) return
        outRect.left = start.toInt()
        outRect.right = end.toInt()
    }
}
