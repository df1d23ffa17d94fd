package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Start of a walk as the picker shows it: a 12-hour clock time with an AM/PM section. [time] holds
 * the value; the other members read and change it.
 */
class TimeSelection {
    var time: LocalDateTime = LocalDateTime.now()

    /** Hour on the 12-hour clock, 1 to 12, within the current section. */
    var hour: Int
        get() = (time.hour + 11) % 12 + 1
        set(value) {
            time = time.withHour(value % 12 + 12 * section.ordinal)
        }

    var minute: Int get() = time.minute; set(value) { time = time.withMinute(value) }

    /** AM or PM; sections are declared in that order, so the ordinal is the half of the day. */
    var section: TimeOfDaySection
        get() = TimeOfDaySection.values()[time.hour / 12]
        set(value) {
            time = time.withHour(time.hour % 12 + 12 * value.ordinal)
        }

    val date: LocalDate get() = time.toLocalDate()

    fun setTime(newTime: LocalTime) {
        time = LocalDateTime.of(date, newTime)
    }

    fun toDateTime(): LocalDateTime = time

    /** The clock text of the start field, e.g. "9:05"; the section is shown beside it. */
    override fun toString() = "%d:%02d".format(hour, minute)
}

/** Sets the hour from the 24-hour clock (0 to 23). */
fun TimeSelection.setHourOfDay(hour: Int) {
    time = time.withHour(hour)
}

fun TimeSelection.toTime(): LocalDateTime = toDateTime()
