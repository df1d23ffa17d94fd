package unnamed

import com.miralix.godog.activity.BuyLessonsActivity

final class BuyLessonsSuspendLambda(
    val activity: BuyLessonsActivity
) {
    suspend fun invokeSuspend() {
        // Suspends while collecting. Returns only if the flow completes or the coroutine is
        // cancelled.
        BillingManager.purchaseStateFlow.collect(CollectorAdapter(StateCollector(activity, 3), 2))
    }
}
