package unnamed

import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/**
 * kind 0 takes the lesson list and refreshes progress state. Every kind fills analytics
 * parameters when it is handed an event (the details screen logs its tips event as kind 0).
 */
class LessonDetailsCallback(val owner: LessonDetailsActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?): Unit {
        when(kind){
            0 -> if (p0 is List<*>) {
                val list: List<Lesson> = p0 as List<Lesson>
                // Throws NullPointerException when the list holds no lesson equal to owner.lesson.
                val lessonProgress: LessonProgress = list.firstOrNull(predicate = { lesson: Lesson -> lesson == owner.lesson })!!.lessonProgress
                owner.lessonProgress = lessonProgress
                // Publishes the stored progress to stateValue, which the status button shows.
                val lessonState = owner.lessonProgress!!.stateEnum
                owner.stateValue.value = lessonState
                return Unit
            }

        }
        // Tags the event with the lesson id and its section id as packageGroup.
        val p: AnalyticsLogger = p0 as AnalyticsLogger
        p.putText(EventParam.lessonId, owner.lesson.id)
        val sectionId = owner.lesson.sectionId
        p.putText(EventParam.packageGroup, sectionId)
        return Unit
    }

}
