package unnamed

import android.app.AlarmManager
import android.content.Context

/** Context and alarm service for the app's local-notification alarms, set once at start-up. */
object AlarmScheduler {
    lateinit var context: Context
    lateinit var alarmManager: AlarmManager
}
