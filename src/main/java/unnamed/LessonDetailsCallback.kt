package unnamed

import com.miralix.godog.activity.LessonDetailsActivity
import com.miralix.godog.data.entity.Lesson
import com.miralix.godog.data.entity.subcollection.LessonProgress

/**
 * kind 0 takes the lesson list and refreshes progress state. Every other kind fills analytics
 * parameters.
 */
class LessonDetailsCallback(val owner: LessonDetailsActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?): Unit {
        when(kind){
            0 -> {
                // The details screen logs its tips event as kind 0 too: that goes on to the
                // parameters below.
                if (p0 is List<*>) {
                    val list: List<Lesson> = p0 as List<Lesson>
                    // Throws NullPointerException when the list holds no lesson equal to owner.lesson.
                    val lessonProgress: LessonProgress = list.firstOrNull(predicate = { lesson: Lesson -> lesson == owner.lesson })!!.lessonProgress
                    owner.lessonProgress = lessonProgress
                    // Maps the stored progress and publishes it to stateValue.
                    val lessonState = owner.lessonProgress!!.stateEnum
                    // stateValue is what the status button shows.
                    owner.stateValue.value = lessonState
                    return Unit
                }
            }

        }
        // Tags the event with the lesson id and its section id as packageGroup.
        val p: AnalyticsLogger = p0 as AnalyticsLogger
        p.param(EventParam.lessonId, owner.lesson.id)
        val sectionId = owner.lesson.sectionId
        p.param(EventParam.packageGroup, sectionId)
        return Unit
    }

}
