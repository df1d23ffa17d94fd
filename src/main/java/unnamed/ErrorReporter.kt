package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logs failures and notes to logcat and to Crashlytics; throwables among the arguments are
 * recorded as non-fatal crashes. The decompiled calls lost most arguments, so every entry takes
 * any arguments, and the calls' names only tell the kind of note. Each entry is a name the
 * screens call (some as ErrorLogger); added code reports a throwable with [report].
 */
object ErrorReporter {
    val logger: ErrorReporter get() = this
    val reporter: ErrorReporter get() = this

    /** Crashlytics itself, for custom keys; throws if Firebase is not started. */
    fun getReporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun log(vararg args: Any?) = note("log", args)
    fun l(vararg args: Any?) = note("log", args)
    fun d(vararg args: Any?) = note("debug", args)
    fun debug(vararg args: Any?) = note("debug", args)
    fun report(vararg args: Any?) = note("error", args)
    fun logError(vararg args: Any?) = note("error", args)
    fun logException(vararg args: Any?) = note("error", args)
    fun showError(vararg args: Any?) = note("error", args)
    fun loge(message: () -> Any?) = note("error", arrayOf(message()))
    fun logd(message: () -> Any?) = note("debug", arrayOf(message()))

    private fun note(kind: String, args: Array<out Any?>) {
        val text = "$kind: " + args.joinToString { if (it is Array<*>) it.contentToString() else it.toString() }
        Log.w("GoDog", text)
        // Crashlytics is absent until Firebase starts (and in tests): the logcat line then stays.
        runCatching {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log(text)
            args.filterIsInstance<Throwable>().forEach(crashlytics::recordException)
        }
    }
}
