/*
 * Scrolls a list to a chapter's block: it looks up the adapter position by chapter id, then
 * smooth-scrolls an enclosing NestedScrollView to that item less a 50 dp offset, or scrolls the
 * RecyclerView itself.
 */
package unnamed

import com.mikepenz.fastadapter.FastAdapter

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

class ScrollToChapterAction(private val recyclerView: RecyclerView) : (Chapter) -> Unit {

    override fun invoke(chapter: Chapter) {
        val chapterId = chapter.chapterId
        val offset = DensityUtils.dpToPx(recyclerView.context, 50)
        try {
            val adapter = recyclerView.adapter as FastAdapter<*>
            // The block tagged with the chapter id carries it as its identifier.
            val position = adapter.getPosition(chapterId)
            if (position != -1) {
                val parent = recyclerView.parent
                if (parent is NestedScrollView) {
                    // Null when the item is not laid out yet, in which case nothing scrolls.
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    holder?.let {
                        parent.smoothScrollTo(0, it.itemView.y.toInt() - offset, 1_000)
                    }
                } else {
                    recyclerView.scrollToPosition(position)
                }
            }
        } catch (e: Exception) {
            // Any failure, including the adapter cast, is logged instead of thrown.
            ErrorLogger.logError()
        }
    }
}
