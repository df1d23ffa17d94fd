/*
 * Holds the values from a reminder form and, when a dialog result arrives, saves them as an edit
 * through ReminderActivity.saveReminder.
 */
package unnamed

import com.miralix.godog.activity.ReminderActivity
import java.time.LocalDateTime

class ReminderEditAction(
    val title: String?,
    val subtitle: String?,
    val type: ReminderType,
    val repetitionType: RepetitionType,
    val description: String,
    val dateTime: LocalDateTime,
    val enabled: Boolean,
    val endDateTime: LocalDateTime?,
    val input: ReminderInput,
    val activity: ReminderActivity
) : (DialogResult) -> Unit {

    /**
     * The result must be a ReminderDialogAction. Any other DialogResult fails the cast with a
     * ClassCastException before anything is saved.
     */
    override fun invoke(dialogResult: DialogResult) {
        ReminderActivity.saveReminder(
            title,
            subtitle,
            type,
            repetitionType,
            description,
            dateTime,
            enabled,
            endDateTime,
            input,
            activity,
            ReminderAction.EDIT,
            dialogResult as ReminderDialogAction
        )
    }
}
