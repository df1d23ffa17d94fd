package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * What the reminder form saves. originalEventDateTime is the occurrence that was opened, so an
 * edit of "only this event" can split it off its series.
 */
@Parcelize
data class ReminderData(
    val documentId: String?,
    val dogId: String?,
    val eventTypeEnum: ReminderType,
    val repetitionTypeEnum: RepetitionType,
    val note: String,
    val eventDateTime: LocalDateTime,
    val isEventTimeSpecified: Boolean,
    val originalEventDateTime: LocalDateTime?,
) : Parcelable {
    // The names DogDataManager.updateReminder reads: the stored id and dog, and the occurrence an
    // "only this event" edit splits off (deletedDate).
    val id: String? get() = documentId
    val oldDogId: String? get() = dogId
    val name: String get() = note
    val reminderType: ReminderType get() = eventTypeEnum
    val reminder: ReminderType get() = eventTypeEnum
    val repetitionType: RepetitionType get() = repetitionTypeEnum
    val isAllDay: Boolean get() = !isEventTimeSpecified
    val deletedDate: LocalDateTime? get() = originalEventDateTime
}
