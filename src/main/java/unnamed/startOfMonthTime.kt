package unnamed

import java.util.Calendar
import java.util.Date

/**
 * Epoch millis of midnight on [dayOfMonth] of this date's month shifted by [monthOffset] months;
 * startOfMonthTime(0, 1) is the first day of the current month.
 */
fun Date.startOfMonthTime(monthOffset: Int, dayOfMonth: Int): Long =
    Calendar.getInstance().apply {
        time = this@startOfMonthTime
        add(Calendar.MONTH, monthOffset)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
