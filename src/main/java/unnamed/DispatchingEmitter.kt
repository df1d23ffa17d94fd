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

/** A collector that hands each value to [downstream] on [dispatcher] (StateCollector branch 12). */
class DispatchingEmitter(val dispatcher: CoroutineContext, val downstream: FlowCollector<Any?>)
