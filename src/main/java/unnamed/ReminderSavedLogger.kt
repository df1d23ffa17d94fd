package unnamed

import java.time.LocalDateTime
import java.util.Locale

/** Parameters of the "reminder / event saved" analytics event. */
class ReminderSavedLogger(
    private val type: ReminderType,
    private val text: String,
    private val repetition: RepetitionType,
    private val dateTime: LocalDateTime,
    private val input: ReminderInput
) : (AnalyticsLogger) -> Unit {
    override fun invoke(logger: AnalyticsLogger) {
        // Same keys and lower-case values as AnalyticsLogger.putReminder uses for stored reminders.
        logger.putString(EventParam.type, type.name.lowercase(Locale.ROOT))
        logger.putString(EventParam.reminderName, text)
        logger.putString(EventParam.repeat, repetition.name.lowercase(Locale.ROOT))
        logger.putString(EventParam.date, dateTime.toString())
        logger.setSourceScreen(input.screenName)
    }
}
