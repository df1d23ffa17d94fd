package unnamed

import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.data.entity.Lesson

/**
 * Parameters of the lesson details events (kind 0 tips pressed, 1 closed, 2 shown): the lesson id,
 * read from the "lesson" extra the screen was opened with.
 */
class LessonDetailsCallback(private val activity: LessonDetailsActivity, val kind: Int) : (AnalyticsLogger) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(logger: AnalyticsLogger) {
        val lesson = activity.intent.getParcelableExtra<Lesson>("lesson") ?: return
        logger.putString(EventParam.lessonId, lesson.id)
    }
}
