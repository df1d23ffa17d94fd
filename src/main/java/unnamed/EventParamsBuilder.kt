/*
 * A callable parameter block: invoking it with an AnalyticsLogger writes one string parameter,
 * chosen by kind.
 */
package unnamed

import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Event parameters: kind 15 names the annual discount shown; kind 4 the way a walk was created. */
class EventParamsBuilder(private val value: Any?, private val kind: Int) : (AnalyticsLogger) -> Unit {
    /**
     * For kinds that need no value, such as 15; value is then null.
     */
    constructor(kind: Int) : this(null, kind)

    override fun invoke(logger: AnalyticsLogger) {
        // Kind 15 ignores value and always sends the same fixed discount name.
        if (kind == 15) {
            logger.putString(EventParam.discountType, DiscountType.SpacialAnnualFullAccessDiscount.toString())
        } else {
            // Any other kind sends value's text under type; a null value is sent as the text
            // "null".
            logger.putString(EventParam.type, value.toString())
        }
    }
}
