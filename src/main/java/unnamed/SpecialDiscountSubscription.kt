/*
 * Provides the special discount offer. execute ignores the event activity and source and passes
 * this instance and the host to runSuspend, which loads an offer through SessionConfig and shows
 * it.
 */
package unnamed

class SpecialDiscountSubscription : SessionConfig(), DiscountProvider {
    override val discountType: DiscountType
        get() = DiscountType.SpecialRuDiscount

    override suspend fun execute(
        host: OfferHost,
        eventActivity: EventActivity,
        source: OfferSource
    ) = runSuspend(this, host)

    /**
     * Starts a flow that hands this instance to the given callback.
     */
    override fun observe(eventActivity: (Any?) -> Any?): Any =
        launchFlow { eventActivity(this) }

    companion object {
        @JvmStatic
        suspend fun runSuspend(subscription: SpecialDiscountSubscription, host: OfferHost) {
            // Nothing to show when no offer could be loaded
            val offer = SessionConfig.loadOffer(subscription, host) ?: return
            SessionConfig.showOffer(offer, host)
        }
    }
}
