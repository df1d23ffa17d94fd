/*
 * Fills an analytics logger with a lesson rating event: the numeric rating, the free text, and the
 * id and progress state of the fragment's lesson.
 */
package unnamed

class RateLessonEventLogger constructor(
    private val rating: Int,
    private val fragment: RateLessonFragment,
    private val description: String
) : Function1<AnalyticsLogger, Unit> {
    /**
     * The lesson is read from the fragment at invocation, not at construction.
     */
    override fun invoke(p1: AnalyticsLogger) {
        p1.putInt(EventParam.rateLesson, rating)
        p1.putString(
            EventParam.lessonId,
            fragment.lesson.id
        )
        p1.putString(
            EventParam.rateLessonText,
            description
        )
        p1.putString(
            EventParam.lessonStatus,
            fragment.lesson.lessonProgress.stateEnum.toAnalyticsProperty()
        )
    }
}
