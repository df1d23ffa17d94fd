package unnamed

import android.content.Context

/** The application's base context before any locale override, for code that runs without a screen. */
object AppContextHolder {
    lateinit var context: Context
}
