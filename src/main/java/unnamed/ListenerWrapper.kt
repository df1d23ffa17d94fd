/*
 * Adapts callbacks to a single one-argument function whose behavior is chosen by kind. The
 * argument is cast to the type each kind expects, so a wrong type throws ClassCastException. Kinds
 * 0 and 1 only check for a List and call back with null. Reminder kinds may first complete or
 * delete the payload's reminder. Kind 9 saves a User after calling back, and the last branch logs
 * an analytics event before passing on a WalkingDay.
 */
package unnamed

import com.miralix.godog.data.entity.User
import kotlinx.coroutines.Dispatchers

class ListenerWrapper(private val kind: Int, private val callback: ((Any?) -> Unit)?): Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                p1 as List<*>
                // Kinds that use !! throw NullPointerException when callback is null, while kinds
                // using ?. just skip the call.
                callback!!(null)
            }
            1 -> {
                p1 as List<*>
                callback!!(null)
            }
            2 -> {
                p1 as HealthReminderItem
                val item = p1.payload as ReminderListItem
                // The reminder's completion is handed to AppScope on the IO dispatcher, and the
                // callback then gets the same item.
                AppScope.launchJob(Dispatchers.IO, ReminderCompletion(item.reminder))
                callback?.invoke(p1)
            }
            3 -> {
                p1 as HealthReminderItem
                callback?.invoke(p1)
            }
            4 -> {
                p1 as HealthReminderItem
                val item = p1.payload as ReminderListItem
                DogDataManager.deleteReminder(item.reminder, ReminderDialogAction.ONLY_THIS_EVENT)
                callback?.invoke(p1)
            }
            5 -> {
                p1 as HealthReminderItem
                val item = p1.payload as ReminderListItem
                AppScope.launchJob(Dispatchers.IO, ReminderCompletion(item.reminder))
                callback?.invoke(p1)
            }
            6 -> {
                p1 as HealthReminderItem
                callback?.invoke(p1)
            }
            7 -> {
                p1 as HealthReminderItem
                val item = p1.payload as ReminderListItem
                DogDataManager.deleteReminder(item.reminder, ReminderDialogAction.ONLY_THIS_EVENT)
                callback?.invoke(p1)
            }
            8 -> {
                callback!!(p1)
            }
            9 -> (p1 as User).let {
                callback!!(it)
                // The user is saved only after the callback has run, and the save's result is
                // passed to a new CaseFunction(9).
                DogDataManager.saveUser(it) { e -> CaseFunction(9)(e) } }
            10 -> (p1 as String).let {
                callback!!(it) }
            else -> (p1 as WalkingDay).let {
                val onClick = callback!!
                AnalyticsTracker.logEvent(AnalyticsEvent.walkingListDatePressed)
                onClick(it) }
        }
    }

}
