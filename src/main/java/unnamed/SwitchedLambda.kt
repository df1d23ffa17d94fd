package unnamed

import com.miralix.godog.view.walking.edit.SetWalkingDurationView

/**
 * kind 18: a day tapped in the walk list's weeks strip becomes the list's selected day. Any other
 * kind applies a picked [TimeOfDay] as the walk duration of the SetWalkingDurationView target, in
 * seconds, and reports it.
 */
class SwitchedLambda(private val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The rating page's shown event names its lesson.
            5 -> (value as AnalyticsLogger).putString(EventParam.lessonId, (target as RateLessonFragment).lesson.id)
            18 -> {
                val day = value as WalkingDay
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingListDatePressed)
                (target as WalkingFragment).viewModel.selectedDate.value = day.date
            }
            else -> {
                val target = target as SetWalkingDurationView
                val time = value as? TimeOfDay ?: return
                target.duration = time.hour * 3600L + time.minute * 60L + time.second
                target.onChangeWalkingDuration?.invoke(target.duration)
            }
        }
    }
}
