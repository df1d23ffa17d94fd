/*
 * A coroutine body that, after a short wait, asks for the notification permission through
 * ReminderHealthFragment's launcher.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class LanguageJob(private val fragment: ReminderHealthFragment, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits two seconds, then for readiness, before asking for the notification permission.
        delay(2.seconds)

        yield()

        // requireActivity throws if the fragment is no longer attached when the wait ends.
        CommonUtils.requestNotificationPermission(
            fragment.requestLauncher,
            fragment.requireActivity(),
            LambdaDispatcher2(18)
        )
    }
}
