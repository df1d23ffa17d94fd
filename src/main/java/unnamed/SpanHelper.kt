/*
 * String extensions that turn plain text into Spanned text styled over its whole length.
 * SpanHelper delegates to them for the discount price lines.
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

/**
 * Builds a new Spanned whose single StyleSpan(BOLD) covers exactly the appended string, so "9.99"
 * becomes four bold characters.
 */
fun String.bold(): Spanned = buildSpannedString { inSpans(StyleSpan(Typeface.BOLD)) { append(this@bold) } }

fun String.strikethrough(): Spanned = buildSpannedString { inSpans(StrikethroughSpan()) { append(this@strikethrough) } }

/** Styles of the discount price lines: the new price bold, the old one struck through. */
object SpanHelper {
    /**
     * Bold styling, despite the generic name.
     */
    fun toStyledText(text: String): Spanned = text.bold()
    /**
     * Strike-through styling, used for the old price.
     */
    fun toSpanned(text: String): Spanned = text.strikethrough()
}
