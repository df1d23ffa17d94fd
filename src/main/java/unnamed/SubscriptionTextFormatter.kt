/*
 * Builds the subscription offer text: an optional free-trial prefix, then the per-period
 * auto-renew price string.
 */
package unnamed

import com.miralix.godog.R

object SubscriptionTextFormatter {
    @JvmStatic
    fun buildSubscriptionText(context: android.content.Context, subscription: SubscriptionDetails): StringBuilder {
        val offerToken = subscription.productDetails
        val text = StringBuilder()
        if (BillingManager.getFreeTrialDuration(offerToken) != null) {
            try {
                val duration = BillingManager.getFreeTrialDuration(offerToken)
                // A null duration gives 0 days. A seven-day trial produces the plural form for 7,
                // then the free and then strings, with ", " and spaces between them.
                val trialDays = duration?.inWholeDays?.toInt() ?: 0
                text.append(context.resources.getQuantityString(R.plurals.plural_day, trialDays, trialDays))
                    .append(" ")
                    .append(context.getString(R.string.free))
                    .append(", ")
                    .append(context.getString(R.string.then))
                    .append(" ")
            } catch (e: Exception) {
                // The trial prefix is optional; the price text is still appended.
            }
        }
        // The when covers all three periods, so every subscription gets a price string.
        val priceResId = when (subscription.period) {
            SubscriptionPeriod.MONTHLY -> R.string.autorenews_per_month
            SubscriptionPeriod.ANNUAL -> R.string.autorenews_per_year
            SubscriptionPeriod.WEEKLY -> R.string.autorenews_per_week
        }
        return text.append(context.getString(priceResId, subscription.formatPrice()))
    }
}
