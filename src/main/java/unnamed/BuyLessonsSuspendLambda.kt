/*
 * Collects the billing purchase state, mapped to its isSubscribed flag, into a StateCollector
 * built from the activity and 3.
 */
package unnamed

import com.miralix.godog.activity.BuyLessonsActivity
import kotlinx.coroutines.flow.map

final class BuyLessonsSuspendLambda(
    val activity: BuyLessonsActivity
) {
    suspend fun invokeSuspend() {
        BillingManager.purchaseStateFlow.map { it.isSubscribed }.collect(StateCollector(activity, 3))
    }
}
