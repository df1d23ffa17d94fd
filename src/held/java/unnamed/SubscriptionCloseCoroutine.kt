package unnamed

import com.miralix.godog.activity.SubscriptionActivity

/**
 * Suspends until a matching purchase state arrives, then reports success and closes the screen.
 */
suspend fun subscriptionCloseCoroutine(activity: SubscriptionActivity) {
	BillingManager.purchaseStateFlow.awaitFirstPurchaseState(PurchaseStateCondition(2, null))
	CommonUtils.sendParcelable(activity.receiver, SubscriptionResult(true))
	activity.finish()
}
