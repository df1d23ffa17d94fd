package unnamed

class DiscountFlow : SessionConfig(), DiscountProvider {

	override fun subscribe(eventActivity: (Any?) -> Unit): Any {
		return register(ActivityCallback(6, eventActivity, this))
	}

	override fun discountType(): DiscountConfig {
		return DiscountConfig.BlackFridayDiscount
	}

	/**
	 * Does nothing when the host has no offer. Otherwise the offer is applied before it is
	 * presented.
	 */
	override suspend fun process(host: DiscountHost, target: DiscountTarget, options: DiscountOptions) {
		val offer = findOffer(host)
		if (offer != null) {
			applyOffer(target, offer.details, options)
			SessionConfig.presentOffer(offer, host)
		}
	}
}
