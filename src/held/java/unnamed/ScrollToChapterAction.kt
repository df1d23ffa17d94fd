package unnamed

import com.mikepenz.fastadapter.FastAdapter

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class ScrollToChapterAction(private val recyclerView: RecyclerView) : (Chapter) -> Unit {

    override fun invoke(chapter: Chapter) {
        val chapterId = chapter.chapterId
        // Leaves a 50dp gap above the chapter when scrolling inside a NestedScrollView.
        val offset = DensityUtils.dpToPx(recyclerView.context, 50)
        try {
            val adapter = recyclerView.adapter as FastAdapter<*>
            var position = -1
            var positionsSkipped = 0
            // Each local index is offset by the item.b() totals of the entries before it. For
            // example, totals 3 and 4 followed by local index 2 give position 9.
            for (item in adapter.d) {
                if (item.b < 0) continue
                val itemPosition = item.d(chapterId)
                if (itemPosition == -1) {
                    positionsSkipped += item.b()
                    continue
                }
                position = itemPosition
                position += positionsSkipped
                break
            }
            if (position != -1) {
                val parent = recyclerView.parent
                if (parent is NestedScrollView) {
                    // If no view holder exists at that position, nothing scrolls.
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    holder?.let {
                        parent.v(0, it.itemView.y.toInt() - offset, 1_000, false)
                    }
                } else {
                    recyclerView.scrollToPosition(position)
                }
            }
        } catch (e: Exception) {
            // A failure, such as an adapter that is not a FastAdapter, is logged and not rethrown.
            ErrorLogger.logError()
        }
    }
}
