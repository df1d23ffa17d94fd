package unnamed

import com.miralix.godog.activity.ReminderActivity

import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

import kotlin.time.Duration.Companion.seconds

class ReminderDelayAction(private val activity: ReminderActivity) {
    /**
     * The launch happens only after a two-second pause and after one more suspension step.
     */
    suspend fun run() {
        delay(2.seconds)
        yield()
        // Registered through the registry: after the delay the screen is already started.
        val launcher = activity.activityResultRegistry.register("notifications", ActivityResultContracts.RequestPermission()) {}
        try {
            CommonUtils.requestNotificationPermission(launcher, activity) {
            }
        } finally {
            launcher.unregister()
        }
    }
}
