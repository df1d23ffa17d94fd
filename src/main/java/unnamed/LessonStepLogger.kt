/*
 * Writes the lesson id and the 1-based step number to an analytics logger. Both kinds do the same,
 * so pager item 0 is logged as step 1.
 */
package unnamed

class LessonStepLogger(val owner: LessonPagerFragment, val kind: Int) : (AnalyticsLogger) -> Unit {
    override fun invoke(p0: AnalyticsLogger) {
        when (this.kind) {
            0 -> {
                val analyticsLogger = p0
                analyticsLogger.putText(AnalyticsParam.lessonId, this.owner.lesson.id)
                analyticsLogger.putInt(AnalyticsParam.lessonStepNumber, this.owner.viewPager.currentItem + 1)
            }
            else -> {
                p0.putText(AnalyticsParam.lessonId, this.owner.lesson.id)
                p0.putInt(AnalyticsParam.lessonStepNumber, this.owner.viewPager.currentItem + 1)
            }
        }
    }
}
