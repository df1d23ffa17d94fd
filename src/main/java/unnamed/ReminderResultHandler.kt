package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Stores what the create-reminder wizard handed back as the current dog's reminder, or as an event
 * in its history when it was added to the history. Screens run it on the app-wide scope, so closing
 * them does not cancel the write.
 */
class ReminderResultHandler(
    private val result: ReminderResult,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (result !is ReminderSavedResult) return
        DogDataManager.updateReminder(
            result.input, null, ReminderDialogAction.THIS_AND_FUTURE_EVENTS, result.eventType == SectionType.EVENTS,
        )
    }
}
