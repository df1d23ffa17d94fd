package unnamed

/**
 * Hands the task to ReminderTasks; its exceptions are not caught here.
 */
internal suspend fun runReminderTask(reminderTask: ReminderTask) {
    ReminderTasks.execute(reminderTask)
}
