package unnamed

import android.os.Parcelable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.parcelize.Parcelize

/**
 * A screen that waits for a paid purchase state: StateCollector calls [onPaid] once the state is
 * paid, then [cancel] to stop waiting.
 */
interface PaidStateWaiter {
    /** Runs the screen's follow-up; [code] tells which StateCollector branch saw the paid state. */
    fun onPaid(code: Int)

    /** Stops collecting the purchase state. */
    fun cancel()
}

/** A collector that hands each value to [downstream] on [dispatcher] (StateCollector branch 12). */
class DispatchingEmitter(val dispatcher: CoroutineContext, val downstream: FlowCollector<Any?>)

/** The result BuyLessonsActivity sends back: whether the lessons were bought. */
@Parcelize
data class BuyLessonsReceiver(val fromFragment: Boolean) : Parcelable
