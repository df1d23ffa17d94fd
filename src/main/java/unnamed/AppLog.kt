package unnamed

import android.util.Log

/** The app's error log. */
object AppLog {
    /** The logger itself; kept for callers that log through a tree. */
    val tree: AppLog get() = this

    fun error(message: String? = null, throwable: Throwable? = null) {
        Log.e("GoDog", message ?: throwable?.message ?: "error", throwable)
    }

    fun error(throwable: Throwable) = error(null, throwable)
}
