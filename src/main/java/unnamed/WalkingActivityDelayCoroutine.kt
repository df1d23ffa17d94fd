package unnamed

import com.miralix.godog.activity.walking.WalkingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Waits two seconds and one more suspension step, then requests the permission.
// The walk's ongoing notification needs it; nothing more happens once it is granted.
fun delayThenRequestPermission(activity: WalkingActivity): suspend CoroutineScope.() -> Unit = {
    delay(2.toDuration(DurationUnit.SECONDS))
    yield()
    CommonUtils.requestNotificationPermission(activity.permissionLauncher, activity) { }
}
