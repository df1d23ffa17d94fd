/*
 * Suspends until billing reports a subscription, then reports success to any receiver and finishes
 * the activity.
 */
package unnamed

import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.flow.first

internal suspend fun subscriptionCloseCoroutine(activity: SubscriptionActivity) {
	BillingManager.purchaseStateFlow.first { it.isSubscribed }
	activity.resultReceiver?.let { CommonUtils.sendParcelable(it, SubscriptionResult(true)) }
	activity.finish()
}
