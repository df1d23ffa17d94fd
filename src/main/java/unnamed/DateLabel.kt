package unnamed

import android.content.Context
import androidx.annotation.StringRes
import com.miralix.godog.R
import java.time.LocalDateTime

/** Default name of a walk by the time of day it starts: day walks 05:00–16:59, evening walks otherwise. */
enum class DateLabel(@StringRes val title: Int) {
    DAY(R.string.day_walking), EVENING(R.string.evening_walking);

    fun resolve(context: Context): String = context.getString(title)

    companion object {
        fun from(dateTime: LocalDateTime): DateLabel = if (dateTime.hour in 5..16) DAY else EVENING
    }
}
