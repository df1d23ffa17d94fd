/*
 * Suspends while collecting the billing purchase state, handing each value to a StateCollector
 * built with the launcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResumeAction(
    val launcher: ActivityLauncher
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BillingManager.purchaseStateFlow
            .collect(StateCollector(launcher, 2))
    }
}
