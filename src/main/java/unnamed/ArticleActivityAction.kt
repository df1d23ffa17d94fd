package unnamed

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.activity.LessonArticleActivity
import java.time.Duration
import java.time.Instant

/** Back button: returns to the screen the article was opened from. */
class ArticleActivityAction(private val activity: LessonArticleActivity, val kind: Int) : () -> Unit {
    override fun invoke() = activity.finish()
}
