package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import com.miralix.godog.data.entity.Section

/**
 * Builds the preview of a lesson pack on its purchase screen: one page per previewed lesson or
 * article, as many as [counts] allows.
 */
class LessonLayoutBuilder(private val counts: LessonCounts, val section: Section) {
    /** Has [addPage] add page 0, 1, … into [container]; [owner] is the screen building it. */
    fun bindPages(container: ViewGroup, owner: Any, addPage: (Int) -> Unit): LessonLayoutBuilder {
        repeat(counts.visibleLessonsCount + counts.visibleArticlesCount) { addPage(it) }
        return this
    }

    /**
     * Reports the page in view: 0 at once, then, as the scrolling view around [container] moves,
     * the index of the first page not scrolled past.
     */
    fun bindPageChanges(container: ViewGroup, owner: Any, onPage: (Int) -> Unit): LessonLayoutBuilder {
        onPage(0)
        var scroller: View = container
        while (scroller !is ScrollView && scroller !is NestedScrollView) {
            scroller = scroller.parent as? View ?: return this
        }
        var current = 0
        scroller.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val page = (0 until container.childCount)
                .firstOrNull { container.getChildAt(it).bottom > scrollY } ?: container.childCount
            if (page != current) {
                current = page
                onPage(page)
            }
        }
        return this
    }
}
