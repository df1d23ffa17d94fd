/*
 * Completes a reminder from a suspending caller.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

suspend fun completeReminderCoroutine(reminder: Reminder) {
    reminder.complete()
}
