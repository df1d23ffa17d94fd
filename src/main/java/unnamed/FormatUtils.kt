/*
 * Formats dates, times, durations and prices for display in the app's current locale. formatDate
 * first resolves the app language, falling back to ENG when no language matches the device code,
 * and orders day and month according to that language. The price formats always use a dot as the
 * decimal separator, whatever the locale.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Currency

object FormatUtils {

    @JvmStatic
    fun formatDate(date: TemporalAccessor): String {
        // The language lookup runs only while no language is cached, and its result is passed to
        // setAppLanguage.
        var language = CommonUtils.cachedLanguage
        if (language == null) {
            val languageCode = LocaleProvider.instance.languageCode()
            language = Language.values().firstOrNull() { e ->
                e.locale.language == languageCode
            }
            CommonUtils.setAppLanguage(language)

            if (language == null) {
                language = Language.ENG
                CommonUtils.setAppLanguage(language)
            }
        }
        val result = if (language == Language.RU) {
            DateTimeFormatter.ofPattern("d MMM, yyyy", AppUtils.currentLocale()).format(date)
        } else {
            DateTimeFormatter.ofPattern("MMM d, yyyy", AppUtils.currentLocale()).format(date)
        }
        // Every dot is removed, so abbreviated month names that end in a dot lose it.
        return result.replace(".", "")
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        // Example: 90061 seconds gives 25 hours, 1 minute and 1 second, written 25:01:01. Hours
        // are not capped at 24.
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    @JvmStatic
    fun formatCurrency(amount: Double, currency: String): String {
        return try {
            val numberFormat = NumberFormat.getCurrencyInstance()
            // Amounts are cut toward zero, so 9.999 in a two-digit currency shows as 9.99. An
            // unknown currency code makes the method return an empty string.
            numberFormat.roundingMode = RoundingMode.DOWN
            numberFormat.currency = Currency.getInstance(currency)
            numberFormat.format(amount)
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun formatTime(context: Context, time: TemporalAccessor): String {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatter.ofPattern("HH:mm", AppUtils.currentLocale()).format(time)
        } else {
            DateTimeFormatter.ofPattern("hh:mm a", AppUtils.currentLocale()).format(time)
        }
    }

    @JvmField
    val priceFormat = DecimalFormat("0.00").also {
        it.decimalFormatSymbols = DecimalFormatSymbols().also { symbols ->
            symbols.decimalSeparator = '.'
        }
    }

    private val truncatedPriceFormat = DecimalFormat("0.##").also {
        it.decimalFormatSymbols = DecimalFormatSymbols().also { symbols ->
            symbols.decimalSeparator = '.'
        }
        it.roundingMode = RoundingMode.DOWN
    }
}

/** These seconds as [FormatUtils.formatDuration] writes them (01:02:05), as the live walk shows. */
fun Long.formatDuration(): String = FormatUtils.formatDuration(this)
