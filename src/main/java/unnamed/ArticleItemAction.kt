package unnamed

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.activity.LessonArticleActivity
import java.time.Duration
import java.time.Instant

/** Forward button: opens the [next] article over this one, which its back button returns to. */
class ArticleItemAction(private val activity: LessonArticleActivity, private val next: ContentItem, val kind: Int) : () -> Unit {
    override fun invoke() {
        openArticle(activity, next.id)
    }
}
