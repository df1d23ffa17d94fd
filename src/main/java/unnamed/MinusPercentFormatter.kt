/*
 * Builds a label that joins a percent text with the app's minus string, on the side chosen by
 * which public constructor is called.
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

/** The label elsewhere: "50% minus-word" given (percent, context), "minus-word 50%" given (context, percent). */
class MinusPercentFormatter private constructor(private val context: Context, private val percent: String, private val prefix: Boolean) : () -> String {
    constructor(percent: String, context: Context) : this(context, percent, false)
    constructor(context: Context, percent: String) : this(context, percent, true)

    /**
     * The minus string is looked up on each call, so it follows the context's current resources.
     * For example, percent "50%" built as (context, percent) yields the minus string, a space,
     * then "50%".
     */
    override fun invoke(): String = context.getString(R.string.minus).let { if (prefix) "$it $percent" else "$percent $it" }
}
