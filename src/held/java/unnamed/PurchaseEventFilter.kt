/*
 * Keeps a set of three event names and answers, through isEnabled, whether a service resolved by
 * ShimHelper is available. isEnabled returns false if CrashGuard has disabled this object or
 * ShimHelper, if usage is limited or the identity restricted, or if anything throws.
 */
package unnamed

object PurchaseEventFilter {

    @JvmField
    val purchaseEvents = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @JvmStatic
    fun isEnabled(): Boolean {
        if (CrashGuard.isDisabled(PurchaseEventFilter::class.java)) {
            return false
        }

        try {
            if (AppContext.isUsageLimited(AppContext.getContext()) || AppIdentity.isRestricted()) {
                return false
            }
            if (CrashGuard.isDisabled(ShimHelper::class.java)) {
                return false
            }
            // The availability is looked up once and cached
            return try {
                if (ShimHelper.available == null) {
                    val context = AppContext.getContext()
                    ShimHelper.available = ShimHelper.instance.resolveService(context) != null
                }
                ShimHelper.available ?: false
            } catch (e: Throwable) {
                CrashGuard.handle(e, ShimHelper::class.java)
                false
            }
        } catch (e: Throwable) {
            CrashGuard.handle(e, PurchaseEventFilter::class.java)
            return false
        }
    }
}
