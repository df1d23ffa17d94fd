package unnamed

import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import java.time.LocalDateTime

/**
 * What the create-reminder wizard has collected so far; its pages read and write it as the user
 * moves between them.
 */
class ReminderForm(val activity: CreateReminderActivity) {
    /** The reminder being edited, or null when a new one is created. */
    var reminder: Reminder? = null
    var reminderType: ReminderType? = null
    var type: RepetitionType = RepetitionType.NEVER
    var date: LocalDateTime? = null
    /** Whether the picked date has a time of day (else the reminder notifies in the morning). */
    var timeIncluded = false
    var note: String = ""
    var dogId: String? = null
    var dogs: List<Dog> = emptyList()

    val hasType get() = reminderType != null
    val hasReminderType get() = hasType
    val isReminderTypeSet get() = hasType
    val repetitionType get() = type

    /** NEW (ordinal 0) for a new reminder, EDIT (ordinal 1) for an existing one. */
    val openType get() = if (reminder == null) ReminderAction.NEW else ReminderAction.EDIT

    /** Starts the form from an existing reminder's values. */
    fun labeledBy(existing: Reminder) {
        reminder = existing
        reminderType = existing.eventTypeEnum
        type = existing.repetitionTypeEnum
        date = existing.eventDateTime
        note = existing.note
    }

    /** The user's dogs, for choosing whom the reminder is for. */
    suspend fun loadDogs() {
        dogs = DogDataManager.dogsSource.awaitValue()
    }
}
