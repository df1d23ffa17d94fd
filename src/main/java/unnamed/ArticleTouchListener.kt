package unnamed

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.activity.LessonArticleActivity
import java.time.Duration
import java.time.Instant

/** Reports to [onSeen] the percent of the article's rows scrolled into view, on each touch. */
class ArticleTouchListener(private val onSeen: (Any?) -> Unit) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val count = rv.adapter?.itemCount ?: 0
        val last = (rv.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
        if (count > 0 && last >= 0) onSeen((last + 1) * 100 / count)
        return false
    }
}
