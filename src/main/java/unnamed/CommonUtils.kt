/*
 * Holds app-wide helpers in a companion object: coroutine scope creation and cancellation, a timer
 * formatter, result-receiver and permission-launcher plumbing, and language caching backed by
 * AppPreferences and the default Locale. It also holds a character-cost lookahead that picks one
 * of six modes. In the lookahead, computeLineBreak adds per-mode costs character by character, and
 * computeBreakCosts rounds them up and reports the cheapest. Scopes from createScope always carry
 * a Job, which cancelScope needs. On first use, getAppLanguage fills its cache through
 * setAppLanguage, which also keeps the default Locale and the stored language code in step.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.google.android.gms.common.Feature
import com.google.common.base.Strings
import com.google.common.base.Supplier
import com.google.common.base.Suppliers

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.fragment.app.FragmentActivity
import com.google.common.base.VerifyException
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil

/**
 * Only enqueue is per instance; it is open and sends one request through the WorkManager of the
 * app context. Everything else is static.
 */
abstract class CommonUtils {

    /** WorkManager skips work whose ids are already enqueued. */
    open fun enqueue(workRequest: WorkRequest) {
        WorkManager.getInstance(AppContextHolder.context).enqueue(Collections.singletonList(workRequest))
    }

    companion object {
        /**
         * A fresh Job is added only when the context lacks one, so every scope made here can be
         * cancelled by cancelScope.
         */
        fun createScope(context: CoroutineContext) = CoroutineScope(
            if (context[Job] == null) context + Job() else context
        )
        /** Minutes and seconds, e.g. 3599 gives "59:59". */
        fun timerStringFromSeconds(seconds: Int): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

        /**
         * Handler() binds to the calling thread's Looper, so this must run on a thread that has
         * one. Received values reach itemFunction through the receiver's listener.
         */
        fun <T> createListAdapter(itemFunction: (T) -> Unit): ValueResultReceiver<T> {
            val itemCallback: (T) -> Unit = { item -> itemFunction(item) }
            val valueResultReceiver = ValueResultReceiver<T>(Handler())
            valueResultReceiver.listener = itemCallback

            return valueResultReceiver
        }

        /**
         * The value is sent with result code 1. A null parcelable is still sent, stored as null.
         */
        fun sendParcelable(receiver: ResultReceiver, parcelable: Parcelable?) {
            receiver.send(1, Bundle().apply {
                putParcelable("VALUE_KEY", parcelable)
            })
        }

        /**
         * Cancels the scope's Job with no cause. A scope without a Job fails with
         * IllegalStateException from error().
         */
        fun cancelScope(scope: CoroutineScope) {
            (scope.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $scope"))
                .cancel(null)
        }

        /**
         * Matches the country of the first system locale, which is the device setting and not the
         * app language, against the single region. On a match, region.action's result is cast
         * unchecked to T?; otherwise default() is returned.
         */
        fun <T: Any> findRegionOrDefault(region: RegionModel, default: () -> T?): T? {
            val wrapSingleton = listOf(region)

            val countryCode = Resources.getSystem().configuration.locales.get(0).country
            val matchingRegion = wrapSingleton.firstOrNull { it.countriesCode.contains(countryCode) }
            return if (matchingRegion == null) default() else matchingRegion.action.invoke() as T?
        }

        /**
         * coroutineScope returns only after every child started in function finishes, and it
         * rethrows a child's failure.
         */
        suspend fun <R> runSuspend(function: suspend CoroutineScope.() -> R): R =
            coroutineScope(function)

        /**
         * Each byte becomes two characters looked up in emptyCharsFirst, high nibble first; for
         * 0x3C the indexes are 3 then 12. Masking before the shift keeps negative bytes in range,
         * so -1 gives 15 and 15.
         */
        fun toHex(bytes: ByteArray): String {
            val length = bytes.size
            val builder = StringBuilder(length + length)
            for (i in 0 until length) {
                val hexDigits = emptyCharsFirst
                builder.append(hexDigits[(bytes[i].toInt() and 0xf0) ushr 4])
                builder.append(hexDigits[bytes[i].toInt() and 0xf])
            }
            return builder.toString()
        }

        val appSetIdKey: Feature
        val emptyCharsFirst = charArrayOf()
        val emptyCharsSecond = charArrayOf()
        val appSetIdKeys: Array<Feature>
        var cachedLanguage: Language? = null
        /**
         * This is a plain alias of cachedLanguage. Unlike setAppLanguage, setting it changes
         * neither the default Locale nor AppPreferences.
         */
        var language: Language?
            get() = cachedLanguage
            set(value) { cachedLanguage = value }
        var instanceHolder: Any? = null

        /**
         * appSetIdKey and appSetIdKeys share this one Feature named "app_set_id" with version 1.
         */
        init {
            val parcelableItem = Feature("app_set_id", 1)
            appSetIdKey = parcelableItem
            appSetIdKeys = arrayOf(parcelableItem)
        }

        /**
         * Returns index + 1 for indexes 0 to 5 and 1 for anything else. For example, 2 gives 3,
         * while -1 or 6 give 1.
         */
        fun mapToLevel(index: Int): Int {
            val intArray = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in 0..5) {
                if (intArray[i] - 1 == index) {
                    return intArray[i]
                }
            }
            return 1
        }


        /**
         * On a cache miss, AppPreferences.languageCode is matched against each Language's locale
         * language. setAppLanguage runs even with no match, which leaves the cache null; ENG is
         * then stored, and that rewrites the preference. So a stored code with no matching
         * Language ends up replaced by ENG's code.
         */
        fun getAppLanguage(): Language {
            return cachedLanguage ?: run {
                val selectedLanguageCode = AppPreferences.languageCode
                val appLanguage = Language.values().find {
                    it.locale.language == selectedLanguageCode
                }
                setAppLanguage(appLanguage)
                appLanguage ?: run {
                    Language.ENG.also { setAppLanguage(it) }
                }
            }
        }

        /**
         * Null only clears the cache. Otherwise the default Locale and the stored code are written
         * only when they differ, so repeating the same language writes nothing.
         */
        fun setAppLanguage(language: Language?) {
            cachedLanguage = language
            if (language != null) {
                val newLocale = language.locale
                if (newLocale != Locale.getDefault()) {
                    Locale.setDefault(newLocale)
                }
                if (AppPreferences.languageCode != newLocale.language) {
                    AppPreferences.languageCode = newLocale.language
                }
            }
        }

        fun isDigit(c: Char) =
            c >= '0' && c <= '9'

        /**
         * Covers carriage return, '*', '>', space, digits and uppercase A to Z. Mode 3 charges
         * these least, and '\r', '*' and '>' settle ties between modes 1 and 3.
         */
        fun isSimpleChar(c: Char) =
            c == '\r' || c == '*' || c == '>' || c == ' ' || isDigit(c) || c >= 'A' && c <= 'Z'

        /**
         * Covers U+0080 through U+00FF. Every cost table except mode 5's charges these more than
         * any other character.
         */
        fun isExtendedLatin(c: Char) =
            c >= '\u0080' && c <= 'ÿ'

        fun throwIllegalCharacter(c: Char): Nothing {
            // Pads the hex code to four digits, so 'é' (0xe9) gives "00e9".
            val hexCode = "0000".substring(0, 4 - Integer.toHexString(c.code).length) + Integer.toHexString(c.code)
            throw IllegalArgumentException("Illegal character: $c$hexCode)")
        }

        // Estimates from the upcoming characters which of the six modes encodes them cheapest
        fun computeLineBreak(start: Int, lineMode: Int, str: String): Int {
            // Past the end of the string, the current mode is kept.
            if (start >= str.length) return lineMode

            // Staying in lineMode is free. From mode 0, every other mode starts at 1 (mode 5 at
            // 1.25). From any other mode, mode 0 starts at 1 and the rest at 2 (mode 5 at 2.25).
            val breakCosts = if (lineMode == 0) {
                floatArrayOf(0f, 1f, 1f, 1f, 1f, 1.25f)
            } else {
                floatArrayOf(1f, 2f, 2f, 2f, 2f, 2.25f).also { it[lineMode] = 0f }
            }

            var charIndex = 0
            while (true) {
                // At the end of input, mode 0 wins any tie for cheapest. A single cheapest mode
                // among 5, 4, 2 and 3 is returned, and every other outcome gives 1.
                if (start + charIndex == str.length) {
                    val increments = ByteArray(6)
                    val maxCostsIndexes = IntArray(6)
                    val minCost = computeBreakCosts(breakCosts, maxCostsIndexes, increments)

                    val sum = increments.sumOf { it.toInt() }

                    if (maxCostsIndexes[0] == minCost) {
                        return 0
                    }

                    if (sum == 1) {
                        if (increments[5] > 0) return 5
                        if (increments[4] > 0) return 4
                        if (increments[2] > 0) return 2
                        if (increments[3] > 0) return 3
                    }
                    return 1
                }

                val c = str[start + charIndex++]
                // Mode 0 charges half per digit, so digits pair up. Any other character first
                // rounds the pending half up, then adds 1, or 2 for extended Latin. For example,
                // from 0 the string "12A" costs 0.5, then 1, then ceil(1) + 1 = 2.
                if (isDigit(c)) {
                    breakCosts[0] += 0.5f
                } else if (isExtendedLatin(c)) {
                    breakCosts[0] = 2f + ceil(breakCosts[0])
                } else {
                    breakCosts[0] = 1f + ceil(breakCosts[0])
                }

                // Modes 1 and 2 charge two thirds for space, digits and their own letter case
                // (upper for mode 1, lower for mode 2). They charge 4/3 for other characters and
                // 8/3 for extended Latin.
                if (c == ' ' || isDigit(c) || c >= 'A' && c <= 'Z') {
                    breakCosts[1] += 4 / 6f
                } else if (isExtendedLatin(c)) {
                    breakCosts[1] += 8 / 3f
                } else {
                    breakCosts[1] += 4 / 3f
                }

                if (c == ' ' || isDigit(c) || c >= 'a' && c <= 'z') {
                    breakCosts[2] += 4 / 6f
                } else if (isExtendedLatin(c)) {
                    breakCosts[2] += 8 / 3f
                } else {
                    breakCosts[2] += 4 / 3f
                }

                if (isSimpleChar(c)) {
                    breakCosts[3] += 4 / 6f
                } else if (isExtendedLatin(c)) {
                    breakCosts[3] += 13 / 3f
                } else {
                    breakCosts[3] += 10 / 3f
                }

                // Mode 4 charges 3/4 for ' ' through '^', while mode 5 below charges a flat 1 for
                // any character.
                if (c >= ' ' && c <= '^') {
                    breakCosts[4] += 3 / 4f
                } else if (isExtendedLatin(c)) {
                    breakCosts[4] += 17 / 4f
                } else {
                    breakCosts[4] += 13 / 4f
                }

                breakCosts[5] += 1f

                // Decisions start only after four characters. Until one returns, the loop keeps
                // reading, possibly to the end of the string.
                if (charIndex >= 4) {
                    val maxCostsIndexes = IntArray(6)
                    val increments = ByteArray(6)
                    computeBreakCosts(breakCosts, maxCostsIndexes, increments)

                    val sum = increments.sumOf { it.toInt() }

                    // For example, from mode 0 with "1234" the rounded costs are 2, 4, 4, 4, 4, 6,
                    // so mode 0 is strictly cheapest and 0 is returned.
                    val maxValue = maxCostsIndexes[0]
                    if (maxValue < maxCostsIndexes[5] && maxValue < maxCostsIndexes[1] && maxValue < maxCostsIndexes[2] && maxValue < maxCostsIndexes[3] && maxValue < maxCostsIndexes[4]) {
                        return 0
                    }

                    // Mode 5 wins as soon as it rounds below mode 0, or below when none of modes 1
                    // to 4 ties for cheapest.
                    if (maxCostsIndexes[5] < maxValue) {
                        return 5
                    }

                    if (increments[1] + increments[2] + increments[3] + increments[4] == 0) {
                        return 5
                    }

                    if (sum == 1) {
                        if (increments[4] > 0) return 4
                        if (increments[2] > 0) return 2
                        if (increments[3] > 0) return 3
                    }

                    // Mode 1 must beat modes 0, 5, 4 and 2 by more than one. It then wins when
                    // below mode 3. On a tie with mode 3, later characters decide: the first '\r',
                    // '*' or '>' picks 3, the first character outside isSimpleChar picks 1, and
                    // the end of the string picks 1.
                    if (maxCostsIndexes[1] + 1 < maxValue && maxCostsIndexes[1] + 1 < maxCostsIndexes[5] && maxCostsIndexes[1] + 1 < maxCostsIndexes[4] && maxCostsIndexes[1] + 1 < maxCostsIndexes[2]) {
                        if (maxCostsIndexes[1] < maxCostsIndexes[3]) {
                            return 1
                        }

                        if (maxCostsIndexes[1] == maxCostsIndexes[3]) {
                            for (index in charIndex + start + 1 until str.length) {
                                val char = str[index]
                                if (char == '\r' || char == '*' || char == '>') return 3
                                if (!isSimpleChar(char)) {
                                    return 1
                                }
                            }
                            return 1
                        }
                    }
                }
            }
        }


        /**
         * Rounds each cost up into maxCostsIndexes, marks in increments every mode tied at the
         * lowest rounded cost, and returns that cost. Finding a lower cost clears earlier marks.
         * For example, 0.5, 1, 1, 1, 1, 1.25 round to 1, 1, 1, 1, 1, 2, returning 1 with modes 0
         * to 4 marked.
         */
        fun computeBreakCosts(breakCosts: FloatArray, maxCostsIndexes: IntArray, increments: ByteArray): Int {
            Arrays.fill(increments, 0.toByte())

            var maxIndex = Integer.MAX_VALUE
            for (i in 0..5) {
                val roundedCost = ceil(breakCosts[i].toDouble()).toInt()
                maxCostsIndexes[i] = roundedCost
                if (maxIndex > roundedCost) {
                    Arrays.fill(increments, 0.toByte())
                    maxIndex = roundedCost
                }
                if (maxIndex == roundedCost) {
                    increments[i]++
                }
            }
            return maxIndex
        }


        /**
         * AndroidX requires this to be called before the activity reaches STARTED. The callback
         * receives the Boolean grant result.
         */
        fun registerActivityResult(activity: ComponentActivity, onRequestResult: (Any?) -> Unit): ActivityResultLauncher<String> {

            return activity.registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(
                ), ActivityResultCallback { onRequestResult(it) })
        }

        /**
         * Same as registerActivityResult, for a FragmentActivity.
         */
        fun registerFragmentActivityResult(fragmentActivity: FragmentActivity, onRequestResult: (Any?) -> Unit): ActivityResultLauncher<String> {

            return fragmentActivity.registerForActivityResult(ActivityResultContracts.RequestPermission(
                ), ActivityResultCallback { onRequestResult(it) })
        }

        /** Guava's memoizing supplier: already memoized suppliers come back unchanged. */
        fun <T> makeSerializable(supplier: Supplier<T>): Supplier<T> = Suppliers.memoize(supplier)

        /**
         * Below API 33, notifications need no runtime permission, so onPermissionGranted runs at
         * once. Otherwise it runs only if the permission is already granted. In every other case
         * the request is launched, and the outcome goes to the launcher's callback rather than to
         * onPermissionGranted.
         */
        fun requestNotificationPermission(
            launcher: ActivityResultLauncher<String>,
            activity: FragmentActivity,
            onPermissionGranted: () -> Any?
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                onPermissionGranted()
            } else {
                when {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                        onPermissionGranted()
                    }
                    activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
                    }
                    else -> {
                        launcher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
                    }
                }
            }
        }

        /**
         * The message is built only on failure, with errorMessageArg put in place of the
         * template's first %s.
         */
        fun verify(errorMessageArg: Any?, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) {
                throw VerifyException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg))
            }
        }
    }
}

/** The app language last chosen (CommonUtils' cache), under the name the feedback form reads. */
var CommonUtils.Companion.language: Language?
    get() = cachedLanguage
    set(value) { cachedLanguage = value }
