package unnamed

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The last [weekCount] calendar weeks (Monday to Sunday) up to a day, newest first. */
class WeekCalculator(private val weekCount: Int) {
    fun weeks(today: LocalDate): List<List<LocalDate>> {
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return (0 until weekCount).map { week ->
            val start = monday.minusWeeks(week.toLong())
            (0L until 7L).map { start.plusDays(it) }
        }
    }
}
