/*
 * A suspend function object that ignores its scope and completes the given reminder.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

import kotlinx.coroutines.CoroutineScope

class ReminderCompletion(val reminder: Reminder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        reminder.complete()
    }
}
