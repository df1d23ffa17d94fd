package unnamed

import android.content.Intent
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miralix.godog.activity.LessonArticleActivity
import java.time.Duration
import java.time.Instant

/**
 * The lesson article screen's callbacks: kind 0 records how far the reader got (percent of the
 * rows seen), kind 1 and 2 fill the shown and close events, kind 3 opens a linked article.
 */
class ArticleCallback(private val activity: LessonArticleActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.pageIndex = maxOf(activity.pageIndex, value as Int)
            1 -> articleParams(value as AnalyticsLogger)
            2 -> (value as AnalyticsLogger).apply {
                articleParams(this)
                putLong(EventParam.viewTime, Duration.between(activity.createdAt, Instant.now()).seconds)
                putInt(EventParam.viewPercentage, activity.pageIndex)
            }
            else -> openArticle(activity, value as Long)
        }
    }

    private fun articleParams(logger: AnalyticsLogger) {
        logger.putString(EventParam.articlesName, activity.currentLesson?.title.orEmpty())
        logger.setSourceScreen(activity.input.screen)
    }
}

/** Opens article [id] of the same section, from the same source screen. */
fun openArticle(activity: LessonArticleActivity, id: Long) {
    val args = LessonScreenArgs(id, activity.input.lessonIds, activity.input.screen)
    activity.startActivity(Intent(activity, LessonArticleActivity::class.java).putExtra(ActivityContract.KEY_INPUT, args))
}
