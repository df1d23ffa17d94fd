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
