package unnamed

import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/**
 * A lesson in the course list; position is its index in its section (rows alternate by it). In the
 * status picker, [state] is the row's state rather than the lesson's.
 */
data class LessonItem(
    val position: Int,
    val lesson: Lesson,
    val state: LessonProgress.State = lesson.lessonProgress.stateEnum,
) : CourseItem()
