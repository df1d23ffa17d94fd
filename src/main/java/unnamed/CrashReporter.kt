package unnamed

/** Crash reporting for the screens: records throwables and notes through ErrorReporter. */
class CrashReporter private constructor() {
    fun recordException(e: Throwable) = ErrorReporter.report(e)
    fun report(e: Throwable) = recordException(e)

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
        fun log(vararg args: Any?) = ErrorReporter.log(*args)
        fun debug(vararg args: Any?) = ErrorReporter.debug(*args)
        fun logError(vararg args: Any?) = ErrorReporter.logError(*args)
    }
}
