package unnamed

import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.view.ReminderRepetitionView
import com.miralix.godog.view.walking.edit.SetWalkingDurationView

/**
 * kind 0: the current dog titles MainActivity's dog tab; 1, 5 and 6: parameters of an analytics
 * event (the opened push's type, the rating page's lesson, the reminder form's source screen);
 * 7: a picked repetition shows on the reminder form; 18: a day tapped in the walk list's weeks
 * strip becomes the list's selected day. Any other kind applies a picked [TimeOfDay] as the walk
 * duration of the SetWalkingDurationView target, in seconds, and reports it.
 */
class SwitchedLambda(private val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The dog tab is titled with the current dog's name; with no dog it keeps its title.
                val activity = target as MainActivity
                val dog = value as Dog? ?: return
                activity.bottomNavigationView.menu.findItem(R.id.action_dog)?.title = dog.getNameOrDefault(activity)
            }
            1 -> (value as AnalyticsLogger).putText(EventParam.type, target::class.java.simpleName)
            // The rating page's shown event names its lesson.
            5 -> (value as AnalyticsLogger).putString(EventParam.lessonId, (target as RateLessonFragment).lesson.id)
            // The reminder form's shown event names the screen it was opened from.
            6 -> (value as AnalyticsLogger).putSourceScreenName((target as ReminderInput).screenName)
            // The picked repetition becomes the reminder form's repetition.
            7 -> (target as ReminderRepetitionView).type = value as RepetitionType
            18 -> {
                val day = value as WalkingDay
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingListDatePressed)
                (target as WalkingFragment).viewModel.selectedDate.value = day.date
            }
            else -> {
                val target = target as SetWalkingDurationView
                val time = value as? TimeOfDay ?: return
                target.duration = time.toSeconds()
                target.onChangeWalkingDuration?.invoke(target.duration)
            }
        }
    }
}
