package unnamed

import com.miralix.godog.activity.walking.WalkingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Waits two seconds and one more suspension step, then requests the permission.
fun delayThenRequestPermission(activity: WalkingActivity): suspend CoroutineScope.() -> Unit = {
    delay(2.toDuration(DurationUnit.SECONDS))
    CoroutineSteps.awaitNextStep()
    CommonUtils.requestPermission(activity.permissionLauncher, activity, ActivityCallback(16))
}
