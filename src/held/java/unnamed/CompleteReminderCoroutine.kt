package unnamed

import com.miralix.godog.data.entity.Reminder

/**
 * Only calls reminder.complete().
 */
suspend fun completeReminder(reminder: Reminder) {
    reminder.complete()
}
