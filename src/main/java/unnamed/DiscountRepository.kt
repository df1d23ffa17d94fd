/*
 * Looks up a discount's store product in the first listing that BillingManager.purchaseEvents
 * emits. findOffer searches subscriptions, getOffer turns a miss into an exception, and
 * getInAppOffer tries in-app products first and falls back to getOffer.
 */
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

/** Finds a discount's product in the store's latest listing (BillingManager.purchaseEvents). */
class DiscountRepository : Serializable {
    /** The subscription [productId], or null when the store did not list it (within 20 s). */
    suspend fun findOffer(productId: String): ProductDetails? = withTimeoutOrNull(20_000) {
        // first() takes only the listing current at the call, so a product that appears only in a
        // later emission is not found.
        BillingManager.purchaseEvents.first().filterIsInstance<SubscriptionDetails>().map { it.details }.firstOrNull { it.productId == productId }
    }

    suspend fun getOffer(productId: String): ProductDetails =
        findOffer(productId) ?: throw NoSuchElementException(productId)

    /**
     * The fallback starts its own 20 s wait, so a miss can take up to about 40 s before
     * NoSuchElementException.
     */
    suspend fun getInAppOffer(productId: String): ProductDetails = withTimeoutOrNull(20_000) {
        BillingManager.purchaseEvents.first().filterIsInstance<InAppProduct>().map { it.details }.firstOrNull { it.productId == productId }
    } ?: getOffer(productId)

    companion object {
        val instance = DiscountRepository()
    }
}
