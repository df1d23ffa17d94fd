/*
 * A discount model that supplies localized texts for a buy-now offer whose discount applies to the
 * first year. Its label is the old price struck through, then a space, then the price with its
 * period in bold. It counts as enabled only while its product availability is both active and
 * eligible.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import android.content.Context
import android.text.SpannableStringBuilder
import com.miralix.godog.R

class DiscountLabel(
    availability: ProductDetails,
    discountValue: Double?,
    discountModelConfig: DiscountConfig
)
    : DiscountModel(availability, discountValue, discountModelConfig) {

    override fun getLocalizedTitle(context: Context): String {
        return context.getString(R.string.buy_now)
    }

    override fun getDiscountText(context: Context, minusPercent: String): String {
        return context.getString(R.string.get_percent_discount, minusPercent)
    }

    override fun getPeriodText(context: Context): String {
        return context.getString(R.string.first_year)
    }

    override fun buildSpannableText(context: BaseActivity): SpannableStringBuilder {
        return SpannableStringBuilder(oldPriceText.toString().strikethrough())
            .append(" ")
            .append(getPriceWithPeriod(context).bold())
    }

    override val isEnabled: Boolean get() {
        return availability.isActive && availability.isEligible
    }
}
