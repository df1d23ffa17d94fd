package unnamed

import android.os.Parcelable
import androidx.viewpager2.widget.ViewPager2
import com.mikepenz.fastadapter.FastAdapter
import com.miralix.godog.R
import com.miralix.godog.view.walking.WeekProgressAdapter
import com.miralix.godog.view.walking.WeeksProgressView
import java.time.LocalDate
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

/** Turns the weeks pager to the week holding [date]; a date outside the loaded weeks changes nothing. */
fun WeeksProgressView.showWeekOf(date: LocalDate) {
    val pager = findViewById<ViewPager2>(R.id.weeksPager)
    val adapter = pager.adapter as? FastAdapter<*> ?: return
    val page = (0 until adapter.itemCount).indexOfFirst { i ->
        (adapter.getItem(i) as? WeekProgressAdapter)?.model?.days?.any { it.date == date } == true
    }
    if (page >= 0) pager.setCurrentItem(page, true)
}
