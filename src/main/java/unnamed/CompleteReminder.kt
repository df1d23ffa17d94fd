/*
 * Calls complete on the given reminder from a suspending context.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

suspend fun completeReminder(reminder: Reminder) {
    reminder.complete()
}
