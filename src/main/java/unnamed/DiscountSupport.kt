package unnamed

import android.content.Context
import android.graphics.Typeface
import com.miralix.godog.R
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.android.billingclient.api.ProductDetails
import java.io.Serializable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/** The discount models read the store's product details. */
typealias ProductInfo = ProductDetails
typealias PricingPhase = ProductDetails.PricingPhase
typealias PhaseSelection = PriceSelectionMode

val PricingPhase.currencyCode: String get() = priceCurrencyCode

/** Picks pricing phases out of a subscription's offers. */
object PricingPhases {
    private fun phases(product: ProductDetails) =
        product.subscriptionOfferDetails.orEmpty().flatMap { it.pricingPhases.pricingPhaseList }

    /** The first phase of the first offer: the price the offer starts with. */
    fun defaultPhase(product: ProductDetails): PricingPhase? = phases(product).firstOrNull()

    fun selectPhase(product: ProductDetails, selection: PhaseSelection): PricingPhase? = when (selection) {
        PriceSelectionMode.LOWEST -> phases(product).minByOrNull { it.priceAmountMicros }
        PriceSelectionMode.HIGHEST -> phases(product).maxByOrNull { it.priceAmountMicros }
    }
}

/** Which of a discount's inputs the store gave: its new price, its full price, the old price. */
class DiscountAvailability(val hasNewPrice: Boolean, val hasFullPrice: Boolean, val hasOldPrice: Boolean) : Serializable {
    val isActive: Boolean get() = hasNewPrice
    val isEligible: Boolean get() = hasOldPrice
}

/** Finds a discount's product in the store's latest listing (BillingManager.purchaseEvents). */
class DiscountRepository : Serializable {
    /** The subscription [productId], or null when the store did not list it (within 20 s). */
    suspend fun findOffer(productId: String): ProductDetails? = withTimeoutOrNull(20_000) {
        BillingManager.purchaseEvents.first().filterIsInstance<SubscriptionDetails>().map { it.details }.firstOrNull { it.productId == productId }
    }

    suspend fun getOffer(productId: String): ProductDetails =
        findOffer(productId) ?: throw NoSuchElementException(productId)

    suspend fun getInAppOffer(productId: String): ProductDetails = withTimeoutOrNull(20_000) {
        BillingManager.purchaseEvents.first().filterIsInstance<InAppProduct>().map { it.details }.firstOrNull { it.productId == productId }
    } ?: getOffer(productId)

    companion object {
        val instance = DiscountRepository()
    }
}

fun String.bold(): Spanned = buildSpannedString { inSpans(StyleSpan(Typeface.BOLD)) { append(this@bold) } }

fun String.strikethrough(): Spanned = buildSpannedString { inSpans(StrikethroughSpan()) { append(this@strikethrough) } }

/** Styles of the discount price lines: the new price bold, the old one struck through. */
object SpanHelper {
    fun toStyledText(text: String): Spanned = text.bold()
    fun toSpanned(text: String): Spanned = text.strikethrough()
}

/** In the regions it is given for, a discount's label shows the new price (OwnerFieldSupplier). */
@Suppress("UNCHECKED_CAST")
fun RegionMatcher(model: AnnualFullAccessDiscount, kind: Int): () -> Unit? = OwnerFieldSupplier(model, kind) as () -> Unit?

/** The label elsewhere: "50% minus-word" given (percent, context), "minus-word 50%" given (context, percent). */
class MinusPercentFormatter private constructor(private val context: Context, private val percent: String, private val prefix: Boolean) : () -> String {
    constructor(percent: String, context: Context) : this(context, percent, false)
    constructor(context: Context, percent: String) : this(context, percent, true)

    override fun invoke(): String = context.getString(R.string.minus).let { if (prefix) "$it $percent" else "$percent $it" }
}
