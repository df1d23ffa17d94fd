/*
 * Saves an edited reminder through DogDataManager and then rebuilds the details screen from the
 * saved result. run is a suspend function, so it must be called from a coroutine. If the update
 * returns null, run stops before building the dialog or rendering.
 */
package unnamed

import android.graphics.Color

import com.miralix.godog.R
import com.miralix.godog.activity.ReminderDetailsActivity

class ReminderUpdatedNotifier(
    private val source: ReminderEdit,
    private val activity: ReminderDetailsActivity
) {
    suspend fun run() {
        val data = source
        val manager = DogDataManager
        val reminder = manager.updateReminder(
            data.reminderData,
            data.passedReminder,
            data.updateType,
            false
        ) ?: return
        // History entries use the event wording, and all other reminders use the reminder wording.
        val messageString = when (reminder.isHistory) {
            true -> R.string.event_has_been_updated
            false -> R.string.reminder_has_been_updated
        }
        val detailsActivity = activity
        ReminderDialog2(
            detailsActivity,
            R.drawable.ic_checkmark_red,
            text = detailsActivity.getString(messageString),
            backgroundColor = Color.parseColor("#FCFCFE")
        ).setDismissAction {}
        // Written to the intent before rendering, where the screen reads its reminder.
        detailsActivity.intent.putExtra("KEY_NEW_INSTANCE_INPUT", reminder)
        detailsActivity.renderReminder()
    }
}
