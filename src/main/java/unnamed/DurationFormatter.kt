package unnamed

import android.content.Context
import com.miralix.godog.R
import java.time.LocalDateTime

/**
 * Part of the day a walk started in; its label is a walk's default name.
 */
enum class DurationFormatter(private val labelRes: Int) {
    Morning(R.string.morning_walking),
    Day(R.string.day_walking),
    Evening(R.string.evening_walking),
    Night(R.string.night_walking);

    fun label(context: Context): String = context.getString(labelRes)
    fun format(context: Context): String = label(context)
    fun asString(context: Context): String = label(context)

    companion object {
        val formatter: Companion get() = this

        /** Morning is 05:00-11:59, Day 12:00-16:59, Evening 17:00-21:59, otherwise Night. */
        fun timeOfDay(time: LocalDateTime): DurationFormatter = when (time.hour) {
            in 5..11 -> Morning
            in 12..16 -> Day
            in 17..21 -> Evening
            else -> Night
        }

        fun formatDateTime(time: LocalDateTime): DurationFormatter = timeOfDay(time)
    }
}
