/*
 * Offer event tagged "specialOfferTimer" for the after-onboarding discount. timeLeft is computed
 * once at construction as 3600 minus the seconds since the offer started, so a start 20 minutes
 * ago gives 2400. run hands off to runOfferFlow, which finds, tracks and shows an offer.
 */
package unnamed

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

class SpecialOfferTimer(isNeedDiscount: LambdaDispatcher2) : SessionConfig(), OfferTimer {

    val isNeedDiscount: () -> Any? = isNeedDiscount

    // Seconds left of the one-hour offer window.
    val timeLeft = MutableStateFlow(3600L - Duration.between(LocaleProvider.specialOfferStartedAt, Instant.now()).seconds)

    /**
     * Subscribes and passes the timer itself to the handler on each notification.
     */
    override fun observe(eventActivity: (Any?) -> Any?): Any? = subscribe { eventActivity(this) }

    override fun getTag(): String = "specialOfferTimer"

    override fun getEventType(): DiscountType = DiscountType.AfterOnBoardingDiscount

    override suspend fun run(activityStore: BaseActivity?, quiteType: WidgetType?, event: ScreenName?) =
        runOfferFlow(this, activityStore, quiteType, event)
}

// Failures while checking, loading or showing the offer are ignored.
private suspend fun runOfferFlow(
    timer: SpecialOfferTimer,
    activityStore: BaseActivity?,
    quiteType: WidgetType?,
    event: ScreenName?
) {
    // Subscribers, and cases where the remote flag is off, never reach the offer lookup.
    if (BillingManager.purchaseStateFlow.value.isSubscribed) return
    if (!RemoteConfig.instance.getBoolean("isAfterOnBoardingDiscountEventActive")) return
    runCatching {
        // Only a result exactly equal to true continues. Null or any other value skips the offer.
        if (timer.isNeedDiscount() == true) {
            timer.findOffer(activityStore)?.let {
                timer.trackOffer(quiteType, it.id, event)
                SessionConfig.showOffer(it, activityStore)
            }
        }
    }
}
