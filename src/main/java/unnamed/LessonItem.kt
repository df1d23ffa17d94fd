package unnamed

import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/** A lesson in the course list; position is its index in its section (rows alternate by it). */
data class LessonItem(val position: Int, val lesson: Lesson) : CourseItem()

/** A lesson's status as a status picker row shows it. */
val LessonItem.state: LessonProgress.State get() = lesson.lessonProgress.stateEnum
