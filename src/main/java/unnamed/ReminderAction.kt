package unnamed

/** Whether the reminder form creates a reminder or edits an existing one. */
enum class ReminderAction { NEW, EDIT }
