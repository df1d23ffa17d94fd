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
