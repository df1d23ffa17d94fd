/*
 * Discount model for an annual full-access offer: it reports the analytics name annualFullAccess,
 * builds promo text from the new and old prices, and formats the minus-percent prefix and suffix
 * through a region lookup over RU, UA and BY.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import android.content.Context
import android.text.SpannableStringBuilder
import com.miralix.godog.R

/**
 * Annual full access discount offer.
 */
class AnnualFullAccessDiscount(
    discountDetails: ProductDetails,
    newPrice: Double?,
    discountType: DiscountConfig
) : DiscountModel(discountDetails, newPrice, discountType) {

    private val regionCodes = listOf("RU", "UA", "BY")


    override val analyticsName: String get() {
        return "annualFullAccess"
    }

    /**
     * Joins the first_year_for text, the new price, a comma, the then text, and the old price in
     * the offer's currency followed by the period text.
     */
    override fun buildSpannableText(context: BaseActivity): SpannableStringBuilder {
        return SpannableStringBuilder(context.getText(R.string.first_year_for))
            .append(" ")
            .append(getFormattedNewPrice())
            .append(", ")
            .append(context.getText(R.string.then))
            .append(" ")
            .append(FormatUtils.formatCurrency(oldPrice, currency) + " / ${getPeriodText(context)}")
    }

    /**
     * Suffix and prefix share the region list; only the RegionMatcher's second argument (0 here, 1
     * below) and the MinusPercentFormatter argument order differ.
     */
    override fun Context.formatMinusSuffix(minusPercent: String): String {
        return CommonUtils.findRegionOrDefault(RegionModel(regionCodes, RegionMatcher(this@AnnualFullAccessDiscount, 0)),
            MinusPercentFormatter(minusPercent, this)) as String
    }

    override fun Context.formatMinusPrefix(minusPercent: String): String {
        return CommonUtils.findRegionOrDefault(RegionModel(regionCodes, RegionMatcher(this@AnnualFullAccessDiscount, 1)),
            MinusPercentFormatter(this, minusPercent)) as String
    }
}
