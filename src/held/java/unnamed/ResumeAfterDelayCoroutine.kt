package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class ResumeAfterDelayCoroutine(private val fragment: NotificationPromptFragment) {
    suspend fun run() {
        // Waits two seconds, then for readiness, before asking for the notification permission.
        delay(2.seconds)

        SuspendUtils.awaitReady()

        CommonUtils.requestNotificationPermission(
            fragment.requestLauncher,
            fragment.requireActivity(),
            LambdaDispatcher2(18)
        )
    }
}
