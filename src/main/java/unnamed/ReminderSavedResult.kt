package unnamed

import kotlinx.parcelize.Parcelize

/**
 * The wizard's last step was saved: [input] is what the wizard was opened with (its section, and
 * the reminder being edited, if any), [data] what the user entered. The opener stores it through
 * ReminderResultHandler.
 */
@Parcelize
class ReminderSavedResult(val input: ReminderInput, val data: ReminderData) : ReminderResult
