package unnamed

import androidx.appcompat.app.AlertDialog
import com.miralix.godog.R
import com.miralix.godog.activity.ReminderActivity
import java.time.LocalDate

/**
 * Save of the reminder form (both save buttons): reads the form and hands it to
 * ReminderActivity.saveReminder. Editing a repeating reminder first asks whether the change is for
 * "only this" event or "this and future" ones.
 */
class ReminderSaveAction(
    private val input: ReminderInput,
    private val binding: ReminderActivityBinding,
    private val activity: ReminderActivity,
) : () -> Unit {
    override fun invoke() {
        with(binding) { save() }
    }

    private fun ReminderActivityBinding.save() {
        val dateTime = arDateTimePicker.dateTime
        // The picker's min date keeps reminders from today on; a date before today is refused.
        if (input.sectionType == SectionType.REMINDERS && dateTime.toLocalDate() < LocalDate.now()) return
        val reminder = input.reminder
        // Events are single entries: they never repeat.
        val repetition = if (input.sectionType == SectionType.EVENTS) RepetitionType.NEVER else arRepetition.type
        val edit = ReminderEditAction(
            reminder?.documentId, reminder?.dogId, arReminderType.type, repetition,
            arDescription.text.toString(), dateTime, arDateTimePicker.timeIncluded,
            reminder?.eventDateTime, input, activity,
        )
        if (input.action == ReminderAction.EDIT && reminder != null && !reminder.isHistory &&
            reminder.repetitionTypeEnum != RepetitionType.NEVER
        ) {
            val options = ReminderDialogAction.values()
            AlertDialog.Builder(activity)
                .setTitle(R.string.you_changing_repeating_event)
                .setItems(options.map { it.getText(activity) }.toTypedArray()) { _, i -> edit(options[i]) }
                .show()
        } else if (input.action == ReminderAction.EDIT) {
            edit(ReminderDialogAction.ONLY_THIS_EVENT)
        } else {
            ReminderActivity.saveReminder(
                edit.title, edit.subtitle, edit.type, repetition, edit.description, dateTime, edit.enabled,
                edit.endDateTime, input, activity, ReminderAction.NEW, null,
            )
        }
    }
}
