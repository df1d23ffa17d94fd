package unnamed

/** The wizard's save hands back a ReminderSavedResult. */
typealias SaveReminderAction = ReminderSavedResult
