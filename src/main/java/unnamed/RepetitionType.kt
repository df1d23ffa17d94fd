package unnamed

import android.content.Context
import com.miralix.godog.R
import java.time.LocalDateTime

/**
 * How a reminder repeats. Reminders store the constant name, so names must stay. NEVER's label
 * is the row's own "Repeat" prompt, as nothing is chosen yet.
 */
enum class RepetitionType(private val labelRes: Int, private val step: (LocalDateTime) -> LocalDateTime) {
    NEVER(R.string.repeat, { it }),
    EVERY_DAY(R.string.every_day, { it.plusDays(1) }),
    EVERY_WEEK(R.string.every_week, { it.plusWeeks(1) }),
    EVERY_MONTH(R.string.every_month, { it.plusMonths(1) }),
    EVERY_3_MONTHS(R.string.every_3_months, { it.plusMonths(3) }),
    EVERY_6_MONTHS(R.string.every_6_months, { it.plusMonths(6) }),
    EVERY_YEAR(R.string.every_year, { it.plusYears(1) });

    /** The next occurrence after date; NEVER gives date itself, so a series stops there. */
    fun nextDateTime(date: LocalDateTime): LocalDateTime = step(date)

    fun label(context: Context): String = context.getString(labelRes)
    fun displayName(context: Context): String = label(context)
}
