package unnamed

import android.os.Bundle
import com.miralix.godog.data.entity.Reminder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AnalyticsLogger {

    /**
     * Keys are EventParam.toString(), so writing the same key twice keeps the later value.
     */
    val params: Bundle = Bundle()

    companion object {
        // Keeps at most two fractional digits, drops trailing zeros and always uses a dot
        // separator. For example 3.5 becomes "3.5", 2.0 becomes "2" and 1.256 becomes "1.26".
        val decimalFormat: DecimalFormat = DecimalFormat("0.##", DecimalFormatSymbols().apply {
            decimalSeparator = '.'
        })
    }

    fun putInt(key: EventParam, value: Int) {
        params.putInt(key.toString(), value)
    }

    fun putLong(key: EventParam, value: Long) {
        params.putLong(key.toString(), value)
    }

    fun putValue(key: EventParam, value: AnalyticsPropertyValue) {
        params.putString(key.toString(), value.toString())
    }

    fun putString(key: EventParam, value: CharSequence) {
        params.putString(key.toString(), value.toString())
    }

    fun putBoolean(key: EventParam, value: Boolean) {
        params.putBoolean(key.toString(), value)
    }

    /** Puts [value] under [key] as its own type: a number, a flag, or else its text. */
    fun parameter(key: EventParam, value: Any) = when (value) {
        is Long -> putLong(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        else -> putString(key, value.toString())
    }

    fun setSourceScreen(screen: ScreenName) {
        params.putString(EventParam.sourceScreenName.toString(), screen.toString())
    }

    fun putReminder(reminder: Reminder) {
        // Locale.ROOT keeps lowercasing the same under any device locale.
        putString(EventParam.type, reminder.type.lowercase(Locale.ROOT))
        putString(EventParam.reminderName, reminder.note)
        putString(EventParam.repeat, reminder.repetitionType.lowercase(Locale.ROOT))
        putString(EventParam.date, reminder.eventDateTime.toString())
        // Missed reminders are reported as expired.
        putValue(EventParam.status, if (!reminder.isMissed) AnalyticsPropertyValue.reminder else AnalyticsPropertyValue.expiredReminder)
    }

    /**
     * This writes the same key as setSourceScreen.
     */
    fun putSourceScreenName(screenName: ScreenName) {
        putString(EventParam.sourceScreenName, screenName.toString())
    }

    /** Puts [value]'s text under [key]'s text (an EventParam or any other key enum). */
    fun putText(key: Any, value: Any?) {
        params.putString(key.toString(), value.toString())
    }

    /** Puts each value's text (an enum's name), or a null for none, under its key (the dog wizard's pages). */
    fun params(vararg pairs: Pair<String, Any?>) {
        pairs.forEach { (key, value) -> params.putString(key, value?.toString()) }
    }

    /** Puts [value]'s text, or a null for none, under [key]'s name (the breed list's attributes). */
    fun put(key: AnalyticsAttribute, value: Any?) {
        params.putString(key.name, value?.toString())
    }

    fun putEnumValue(key: Any, value: Any?) = putText(key, value)

    fun param(key: Any, value: Any?) = putText(key, value)

    fun logScreenView(screen: ScreenName) {
        params.putString("screen_name", screen.toString())
    }

    fun logReminder(reminder: Reminder) = putReminder(reminder)

    fun putSourceScreen(screen: ScreenName) = setSourceScreen(screen)
}

/** Logs which coachmark the rating came from. */
fun AnalyticsLogger.putCoachmarkNumber(number: Int) = putInt(EventParam.coachmarkNumber, number)

fun AnalyticsLogger.putText(key: EventParam, value: String) = putString(key, value)
