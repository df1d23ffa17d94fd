package unnamed

import android.graphics.Color

import com.miralix.godog.R
import com.miralix.godog.activity.ReminderActivity
import com.miralix.godog.activity.ReminderDetailsActivity

class ReminderUpdatedNotifier(
    private val source: SuspendTask,
    private val activity: ReminderDetailsActivity
) {
    suspend fun run() {
        val emptyFlag = ReminderActivity.EMPTY_FLAG
        // The cast throws ClassCastException if the task is not a ReminderUpdateData.
        val data = source as ReminderUpdateData
        val manager = DogDataManager.instance
        // A null result leaves the screen unchanged and shows no dialog.
        val reminder = manager.updateReminder(
            data.reminderData,
            data.passedReminder,
            data.updateType,
            false
        ) ?: return
        val noneFlag = ReminderDialog2.NONE
        val messageString = when (reminder.isHistory) {
            true -> R.string.event_has_been_updated
            false -> R.string.reminder_has_been_updated
        }
        val detailsActivity = activity
        ReminderDialog2(
            detailsActivity,
            R.drawable.ic_checkmark_red,
            messageString = detailsActivity.getString(messageString),
            messageColor = Color.parseColor("#FCFCFE")
        ).setDismissAction(null)
        // Written to both the intent and the saved state before rendering, so either one yields
        // the updated reminder.
        detailsActivity.intent.putExtra("KEY_NEW_INSTANCE_INPUT", reminder)
        detailsActivity.savedState.putParcelable("KEY_NEW_INSTANCE_INPUT", reminder)
        detailsActivity.renderReminder()
    }
}
