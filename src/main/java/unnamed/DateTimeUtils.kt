/*
 * Converts instants to local date-time and date in the device's default zone. The zone is read on
 * each call.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** Instants seen in the device's time zone. */
object DateTimeUtils {
    fun toLocalDateTime(instant: Instant): LocalDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())

    fun toLocalDate(instant: Instant): LocalDate = toLocalDateTime(instant).toLocalDate()
}
