package unnamed

import android.content.Context
import java.time.temporal.TemporalAccessor

/** Time texts of the walking screens, in the app's locale and the device's 12/24-hour setting. */
class TimeFormatter(val kind: Int) {
    /** The clock time of [time], such as a walk's start. */
    fun format(time: TemporalAccessor): String = FormatUtils.formatTime(AppContextHolder.context, time)

    companion object {
        /** [seconds] as HH:MM:SS, for a running timer. */
        fun format(seconds: Long): String = FormatUtils.formatDuration(seconds)

        fun formatDuration(seconds: Long): String = FormatUtils.formatDuration(seconds)

        fun formatDateTime(context: Context, dateTime: TemporalAccessor): String =
            FormatUtils.formatDate(dateTime) + ", " + FormatUtils.formatTime(context, dateTime)
    }
}
