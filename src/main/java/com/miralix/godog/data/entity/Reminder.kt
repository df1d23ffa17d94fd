/*
 * Models a dog's reminder as a subcollection entity stored under that dog. Dates are persisted as
 * epoch seconds in Double fields and read or written through LocalDateTime properties, whose
 * setters use the system default zone. The string fields type and repetitionType are exposed as
 * enums with fallbacks. A repeating reminder is expanded into dated copies by
 * generateVirtualReminders, skipping dates listed in ignoreDates. complete() records the finished
 * occurrence in a saved copy's ignoreDates and saves a separate history reminder whose
 * completeDate is set.
 */
package com.miralix.godog.data.entity

import android.os.Parcelable
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import unnamed.DogDataManager
import unnamed.NotificationManagerHolder
import unnamed.RepetitionType
import unnamed.ReminderData
import unnamed.ReminderType
import com.google.firebase.firestore.PropertyName as StoredFieldName
import unnamed.SubCollection
import unnamed.completeReminder
import unnamed.SharedUtils.Companion.toLocalDateTime

/**
 * The property name annotation is placed on both getter and setter so the stored key keeps its
 * "is" prefix for reads and writes alike.
 */
@Parcelize
data class Reminder(
    override var documentId: String = "",
    override var parentDocumentId: String = "",
    var dogId: String = "",
    var type: String = "",
    var note: String = "",
    var repetitionType: String = "",
    var eventDate: Double = 0.0,
    var repeatCycleFinishDate: Double? = null,
    var completeDate: Double? = null,
    @get:StoredFieldName("isEventTimeSpecified")
    @set:StoredFieldName("isEventTimeSpecified")
    var isEventTimeSpecified: Boolean = false,
    var ignoreDates: List<Double> = listOf(),
) : BaseSubCollectionManagedEntity(parentDocumentId, documentId), Parcelable {

    companion object {
        /**
         * parentDocumentId is set to the dog id, so the reminder sits under that dog. The enum and
         * date setters store enum names and epoch seconds.
         */
        fun createReminder(
            dogId: String,
            note: String,
            eventTypeEnum: ReminderType,
            repetitionType: RepetitionType,
            eventDateTime: LocalDateTime,
            isEventTimeSpecified: Boolean,
        ): Reminder {
            return Reminder().also {
                it.parentDocumentId = dogId
                it.dogId = dogId
                it.note = note
                it.eventTypeEnum = eventTypeEnum
                it.repetitionTypeEnum = repetitionType
                it.eventDateTime = eventDateTime
                it.isEventTimeSpecified = isEventTimeSpecified
            }
        }

        /**
         * Returns dated copies of the reminder, one per occurrence before the limits. Ignored
         * dates are skipped. For example, with a weekly cycle whose first date is in ignoreDates,
         * the first result falls one week later. With firstOnly, at most one copy is returned.
         */
        fun generateVirtualReminders(originalReminder: Reminder, firstOnly: Boolean = false): List<Reminder> {

            val result = mutableListOf<Reminder>()
            // The ten-year limit counts from the current time, not from the event date.
            val limitDateTime = LocalDateTime.now().plusYears(10)
            // Ignored dates match only when they equal a generated date to the exact second.
            val ignoreDates = originalReminder.ignoreDatesJava
            val repeatCycleFinishDate = originalReminder.repeatCycleFinishDateJava

            var generatedDate = originalReminder.eventDateTime

            // Walks the repetition cycle until it wraps around to the first event,
            // reaches the ten-year limit or passes the cycle's finish date.
            var firstIteration = true
            while (firstIteration || generatedDate != originalReminder.eventDateTime) {
                firstIteration = false
                if (ignoreDates.contains(generatedDate)) {
                    generatedDate = originalReminder.repetitionTypeEnum.nextDateTime(generatedDate)
                    continue
                }
                if (limitDateTime <= generatedDate || (repeatCycleFinishDate != null && repeatCycleFinishDate <= generatedDate)) {
                    break
                }
                // Each copy keeps the original documentId; only its eventDate differs.
                result.add(originalReminder.copy().also { it.eventDateTime = generatedDate })
                if (firstOnly) {
                    break
                }
                generatedDate = originalReminder.repetitionTypeEnum.nextDateTime(generatedDate)
            }
            return result
        }
    }

    /**
     * Mixes in eventDate so that copies sharing a documentId still get distinct notification ids.
     * The Int arithmetic wraps on overflow.
     */
    val idForNotification: Int
        get() {
            return documentId.hashCode() * 31 + eventDate.hashCode()
        }

    /**
     * Keys are taken from the property names, so renaming a property changes the stored field
     * name. documentId and parentDocumentId are not listed.
     */
    override fun mergeFields(): List<String> {
        return listOf(
            Reminder::dogId.name,
            Reminder::type.name,
            Reminder::note.name,
            Reminder::repetitionType.name,
            Reminder::completeDate.name,
            Reminder::eventDate.name,
            Reminder::isEventTimeSpecified.name,
            Reminder::ignoreDates.name,
            Reminder::repeatCycleFinishDate.name,
        )
    }

    override fun subCollectionType(): SubCollection {
        return SubCollection.REMINDERS
    }

    /**
     * A reminder is missed only if it is not completed and its time has passed. Without a set time
     * only the dates are compared, so an event dated today is missed from tomorrow on.
     */
    val isMissed: Boolean
        get() {
            val now = LocalDateTime.now()
            return !this.isHistory && if (isEventTimeSpecified) now > eventDateTime else now.toLocalDate() > eventDateTime.toLocalDate()
        }

    val isHistory: Boolean
        get() {
            return completeDate != null
        }

    /**
     * toLong drops any fractional seconds in the stored Double.
     */
    var completeDateJava: LocalDateTime?
        get() {
            return completeDate?.toLong()?.let { Instant.ofEpochSecond(it).toLocalDateTime() }
        }
        set(value) {
            completeDate = value?.atZone(ZoneId.systemDefault())?.toEpochSecond()?.toDouble()
        }

    var repeatCycleFinishDateJava: LocalDateTime?
        get() {
            return repeatCycleFinishDate?.toLong()?.let { Instant.ofEpochSecond(it).toLocalDateTime() }
        }
        set(value) {
            repeatCycleFinishDate = value?.atZone(ZoneId.systemDefault())?.toEpochSecond()?.toDouble()
        }

    /**
     * The setter interprets the value in the system default zone before storing epoch seconds.
     */
    var eventDateTime: LocalDateTime
        get() {
            return Instant.ofEpochSecond(eventDate.toLong()).toLocalDateTime()
        }
        set(value) {
            eventDate = value.atZone(ZoneId.systemDefault()).toEpochSecond().toDouble()
        }

    /**
     * Untimed reminders notify at hour 9 of the event day. withHour keeps the stored minutes and
     * seconds.
     */
    val eventDateTimeForNotification: LocalDateTime
        get() {
            return if (isEventTimeSpecified) {
                eventDateTime
            } else {
                eventDateTime.withHour(9)
            }
        }

    /**
     * Changes this instance in place and returns it. Ids, dogId and completion fields stay
     * unchanged.
     */
    fun update(reminderData: ReminderData): Reminder {
        return this.apply {
            note = reminderData.note
            eventTypeEnum = reminderData.eventTypeEnum
            repetitionTypeEnum = reminderData.repetitionTypeEnum
            eventDateTime = reminderData.eventDateTime
            isEventTimeSpecified = reminderData.isEventTimeSpecified
        }
    }

    /**
     * The order is: remote completion call, notification cancel, then two saves. The receiver's
     * own fields are left as they were; only the saved copies carry the new ignore date and
     * completion time.
     */
    suspend fun complete(): Reminder {
        val original = this.copy()

        // The reported event date is truncated to the start of its day.
        withContext(Dispatchers.Default) {
            completeReminder {
                this.job {
                    this.updatedSharedReminderId = this@Reminder.documentId
                    this.dogId = this@Reminder.dogId
                    this.reminderEventDate = this@Reminder.eventDateTime.toLocalDate().atStartOfDay()
                }
            }
        }

        val id = idForNotification
        NotificationManagerHolder.manager.cancel(id)

        // The completed occurrence is added to the copy's ignoreDates so that later expansion
        // skips it.
        original.ignoreDates = original.ignoreDates.plus(eventDate)
        // create history reminder
        val history = original.copy(documentId = "", eventDate = eventDate, ignoreDates = listOf())
        history.completeDateJava = LocalDateTime.now()
        DogDataManager.saveReminder(original)
        DogDataManager.saveReminder(history)

        return this
    }

    val ignoreDatesJava: List<LocalDateTime>
        get() {
            return ignoreDates.map { Instant.ofEpochSecond(it.toLong()).toLocalDateTime() }
        }

    /**
     * An empty or unknown stored name makes valueOf throw, and the getter then returns VACCINE.
     */
    var eventTypeEnum: ReminderType
        get() {
            return try {
                ReminderType.valueOf(type)
            } catch (e: Exception) {
                ReminderType.VACCINE
            }
        }
        set(value) {
            type = value.name
        }

    /**
     * Unknown or empty names fall back to NEVER.
     */
    var repetitionTypeEnum: RepetitionType
        get() {
            return try {
                RepetitionType.valueOf(repetitionType)
            } catch (e: Exception) {
                RepetitionType.NEVER
            }
        }
        set(value) {
            repetitionType = value.name
        }

    override fun toString(): String {
        return "Reminder(documentId=$documentId, parentDocumentId=$parentDocumentId, dogId=$dogId, type=$type, note=$note, repetitionType=$repetitionType, eventDate=$eventDate, repeatCycleFinishDate=$repeatCycleFinishDate, completeDate=$completeDate, isEventTimeSpecified=$isEventTimeSpecified, ignoreDates=$ignoreDates)"
    }

    /**
     * Requires base-class equality as well. ignoreDates and repeatCycleFinishDate are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as Reminder

        if (documentId != other.documentId) return false
        if (parentDocumentId != other.parentDocumentId) return false
        if (dogId != other.dogId) return false
        if (type != other.type) return false
        if (note != other.note) return false
        if (repetitionType != other.repetitionType) return false
        if (eventDate != other.eventDate) return false
        if (completeDate == null) {
            if (other.completeDate != null) return false
        } else {
            if (other.completeDate == null) return false
            if (completeDate != other.completeDate) return false
        }
        if (isEventTimeSpecified != other.isEventTimeSpecified) return false

        return true
    }

    /**
     * Depends only on the base class hash, not on the fields compared in equals.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
