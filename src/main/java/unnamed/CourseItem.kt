package unnamed

import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/** A page of a lesson's pager: one of its steps, or the closing rating page. */
abstract class CourseItem
