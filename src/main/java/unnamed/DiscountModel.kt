/*
 * Builds a priced offer from store product info: the init block reads a default and a highest
 * pricing phase, rounds prices down to cents and records in availability which inputs were
 * present. Display texts such as the title, discount label, price with period and bracketed old
 * price are derived from those prices, with Language.RU taking prefix forms and other languages
 * suffix forms. purchase fetches the matching offer and hands it to billing. Open members let
 * subclasses replace single texts while the derived strings keep calling them.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

open class DiscountModel(
    discountDetails: ProductInfo, oldPrice: Double?,
    discountType: DiscountType
) : Serializable {

    val discountRepository: DiscountRepository = DiscountRepository()

    /**
     * Stays 0.0 when the constructor gets no old price; availability then reports that input as
     * missing.
     */
    var oldPrice: Double = 0.0
    val newPrice: Double
    val period: String? = null
    val currency: String
    private val reductionValue: Double
    lateinit var discountType: DiscountType
    val availability: DiscountAvailability

    companion object {
        /**
         * Truncates toward zero at two decimals, e.g. 4.999 becomes 4.99. Going through toString
         * keeps the short decimal form; BigDecimal(0.29) would expand to 0.28999… and round down
         * to 0.28.
         */
        fun Double.roundToCents(): Double {
            return BigDecimal(toString())
                .setScale(2, RoundingMode.DOWN).toDouble()
        }
    }

    /** The store product the offer sells. */
    val id: String get() = discountType.productId

    open val analyticsName: String
        get() = "discount"

    init {
        val pricingPhaseGoogle = getPricingPhaseGoogle(discountDetails)
        val pricingPhase = getPricingPhase(discountDetails)

        oldPrice?.let {
            this.oldPrice = it.roundToCents()
        }

        val mcPrice: Long = pricingPhaseGoogle?.priceAmountMicros ?: 0L
        // Store prices come in micros: 4990000 gives 4.99; with no default phase the price is 0.0
        // and the currency is empty.
        newPrice = (mcPrice / 1000000.0).roundToCents()

        currency = pricingPhaseGoogle?.currencyCode ?: ""
        reductionValue = (pricingPhase?.priceAmountMicros?.toDouble() ?: 0.0).roundToCents()

        this.discountType = discountType

        // Flags in order: default phase found, highest phase found, old price given.
        availability = DiscountAvailability(
            pricingPhaseGoogle != null,
            pricingPhase != null,
            oldPrice != null
        )
    }


    open val isEnabled: Boolean
        get() = true

    open fun localizedTitle(context: Context): String {
        val language = CommonUtils.getAppLanguage()
        val value = discountPercent

        return when (language) {
            // Other languages use annualButtonText, whose default ignores the percent and shows
            // the formatted new price.
            Language.RU -> context.buyWithDiscountRuText(value)
            else -> context.annualButtonText(value)
        }
    }

    open fun Context.annualButtonText(minusPercentString: String): String =
        getString(R.string.special_annual_discount_button, formattedNewPrice)

    open fun Context.buyWithDiscountRuText(minusPercentString: String): String =
        "${getString(R.string.buy_with_discount_ru)} $minusPercentString"

    open fun Context.discountText(minusPercent: String): String {
        val language = CommonUtils.getAppLanguage()
        return when (language) {
            Language.RU -> formatMinusPrefix(minusPercent)
            else -> formatMinusSuffix(minusPercent)
        }
    }

    val discountPercent: String
        get() {
            // Example: old 10.00 and new 7.00 give -30, abs makes it 30, and the text is
            // formatPercent's output followed by %.
            val num = ((newPrice - oldPrice) / (oldPrice)) * 100
            return "${DensityUtils.formatPercent(abs(num))}%"
        }
    @get:JvmName("formattedNewPrice") val formattedNewPrice: String  get() = FormatUtils.formatCurrency(newPrice, currency)

    fun Context.priceWithPeriod(): String = "$formattedNewPrice / ${periodText()}"

    /**
     * The default period is the year plural for a quantity of one; priceWithPeriod joins it as
     * price / period.
     */
    open fun Context.periodText(): String = resources.getQuantityString(R.plurals.plural_year, 1, 1)

    open fun buildSpannableText(context: BaseActivity): SpannableStringBuilder {
        // Styled price and period, a space, then the old price in parentheses.
        return SpannableStringBuilder(SpanHelper.toStyledText(context.priceWithPeriod() + " ")).append(oldPriceText)
    }

    fun discountLabel(context: Context): String = context.discountText(discountPercent)

    val oldPriceText: Spanned?
        get() = SpanHelper.toSpanned("(${FormatUtils.formatCurrency(oldPrice, currency)})")

    open fun Context.formatMinusSuffix(minusPercent: String): String {
        return "$minusPercent ${getString(R.string.minus)}"
    }

    open fun Context.formatMinusPrefix(minusPercent: String): String {
        return "${getString(R.string.minus)} $minusPercent"
    }

    // Plain-call forms of the texts above, for screens and for subclasses that override them.
    open fun getLocalizedTitle(context: Context): String = localizedTitle(context)
    open fun getDiscountText(context: Context, minusPercent: String): String = context.discountText(minusPercent)
    open fun getPeriodText(context: Context): String = context.periodText()
    fun getPriceWithPeriod(context: Context): String = context.priceWithPeriod()
    fun getDiscountLabel(context: Context): String = discountLabel(context)
    fun getFormattedNewPrice(): String = formattedNewPrice

    private fun getPricingPhase(productInfo: ProductInfo): PricingPhase? {
        return PricingPhases.selectPhase(productInfo, PhaseSelection.HIGHEST)
    }

    private fun getPricingPhaseGoogle(productInfo: ProductInfo): PricingPhase? {
        return PricingPhases.defaultPhase(productInfo)
    }

    /**
     * Final, so subclasses keep this format.
     */
    final override fun toString(): String {
        return "model(oldPrice = $oldPrice, newPrice = $newPrice, " +
                "currency = $currency, period = $period, productId = ${discountType.productId})"
    }

    /**
     * IN_APP products use the in-app lookup and all others the regular offer; the lookup runs in
     * the caller's context and only launchPurchase moves to the main dispatcher.
     */
    suspend fun purchase(activity: FragmentActivity) {
        val offerToPurchase = when (discountType) {
            DiscountType.IN_APP -> discountRepository.getInAppOffer(discountType.productId)
            else -> discountRepository.getOffer(discountType.productId)
        }
        withContext(Dispatchers.Main) {
            BillingManager.launchPurchase(activity, offerToPurchase)
        }
    }
}
