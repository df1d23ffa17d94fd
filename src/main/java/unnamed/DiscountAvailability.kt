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

/** Which of a discount's inputs the store gave: its new price, its full price, the old price. */
class DiscountAvailability(val hasNewPrice: Boolean, val hasFullPrice: Boolean, val hasOldPrice: Boolean) : Serializable {
    val isActive: Boolean get() = hasNewPrice
    val isEligible: Boolean get() = hasOldPrice
}
