package unnamed

import com.miralix.godog.activity.ReminderActivity

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

class ReminderDelayAction(private val activity: ReminderActivity) {
    /**
     * The launch happens only after a two-second pause and after awaitTurn returns.
     */
    suspend fun run() {
        delay(2.seconds)
        awaitTurn()
        ActivityActions.launch(activity.launcher, activity) {
        }
    }
}
