package unnamed

import kotlinx.parcelize.Parcelize

/**
 * The wizard's last step was saved: [eventType] is the list it was opened for (reminders or
 * history), [input] what the user entered. The opener stores it through ReminderResultHandler.
 */
@Parcelize
class ReminderSavedResult(val eventType: SectionType, val input: ReminderData) : ReminderResult
