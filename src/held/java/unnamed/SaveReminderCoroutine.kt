package unnamed

suspend fun saveReminderCoroutine(reminderData: ReminderResultAction) {
    // Any other ReminderResultAction subtype fails here with ClassCastException.
    ReminderPersistence.persist(reminderData as SaveReminderAction)
}
