/*
 * Offers a Black Friday discount: execute applies and presents an offer only when findOffer
 * returns one for the host, and otherwise does nothing.
 */
package unnamed

class DiscountFlow : SessionConfig(), DiscountProvider {

	override fun subscribe(eventActivity: (Any?) -> Unit): Any {
		return register { eventActivity(this) }
	}

	override val discountType: DiscountConfig get() {
		return DiscountConfig.BlackFridayDiscount
	}

	override suspend fun execute(host: DiscountHost, target: DiscountTarget, options: DiscountOptions) {
		val offer = findOffer(host)
		if (offer != null) {
			applyOffer(target, offer.id, options)
			SessionConfig.presentOffer(offer, host)
		}
	}
}
