/*
 * Marks the lessons and habits subscriptions active in BillingManager's purchase state when the
 * user already holds them, then completes inAppProductsFlow. This code only ever sets flags to
 * true and never clears them.
 */
package unnamed

import com.miralix.godog.data.entity.User

internal val syncSubscriptions: suspend (User, Unit) -> Unit = { user, _ ->
    with(BillingManager) {
        if (user.hasLessonsSubscription()) {
            purchaseStateFlow.updateState(
                isLessonsSubscriptionActiveFlagOrNull = true
            )
        }

        if (user.hasHealthSubscription()) {
            purchaseStateFlow.updateState(
                isHabitsSubscriptionActiveFlagOrNull = true
            )
        }

        inAppProductsFlow.complete(Unit)
    }
}
