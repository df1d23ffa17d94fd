package unnamed

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.activity.LessonArticleActivity
import java.time.Duration
import java.time.Instant

/** An article that links to other articles; [listener] gets the linked article's id. */
interface ForceNavigableItem {
    fun setOnForceNavigateToArticle(listener: (Long) -> Unit)
}
