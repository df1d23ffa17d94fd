/*
 * Supplies the discount texts for DiscountModel: both minus-percent formats append the same offer
 * string, and both button texts are the plain continue string.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import android.content.Context
import com.miralix.godog.R

class PercentOffFormatter(ep: ProductDetails, d: Double?, gb: DiscountConfig) : DiscountModel(ep,d,gb) {
    override fun Context.formatMinusPrefix(minusPercent: String): String {
        // Adds a leading minus, so "20%" becomes "-20%" followed by the offer text.
        return "-${minusPercent} ${getString(R.string._50_off_none_time_offer)}"
    }

    override fun Context.formatMinusSuffix(minusPercent: String): String {
        return "$minusPercent ${getString(R.string._50_off_none_time_offer)}"
    }

    override fun Context.buyWithDiscountRuText(
        minusPercentString: String
    ): String = getString(R.string.continue_string)

    override fun Context.annualButtonText(
        minusPercentString: String
    ): String = getString(R.string.continue_string)
}
