/*
 * A suspending entry point that forwards the reminders and scope to ReminderListSync.sync, in
 * reversed argument order.
 */
package unnamed

suspend fun syncReminders(scope: VD0, reminders: List<*>) {
    ReminderListSync.sync(reminders, scope)
}
