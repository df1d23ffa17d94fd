package unnamed

/**
 * Runs the task; its exceptions are not caught here.
 */
internal suspend fun runReminderTask(reminderTask: suspend () -> Unit) {
    reminderTask()
}
