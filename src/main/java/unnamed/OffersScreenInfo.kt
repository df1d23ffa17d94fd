package unnamed

/** The package-discount offer: like the other offers, it shows its discount over the host when one loads. */
class OffersScreenInfo : SessionConfig(), DiscountProvider {
    override val discountType: DiscountType get() = DiscountType.SpacialAnnualFullAccessDiscount

    override suspend fun execute(host: BaseActivity?, trigger: WidgetType?, screen: ScreenName?) {
        val offer = findOffer(host) ?: return
        applyOffer(trigger, offer.id, screen)
        presentOffer(offer, host)
    }
}
