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
import com.miralix.godog.view.walking.profile.DayProgressInfoView
import com.miralix.godog.view.walking.profile.DayWalkingProfileProgressBarView
import com.miralix.godog.view.walking.profile.WalkingDurationAdviceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Turns the weeks pager to the week holding [date]; a date outside the loaded weeks changes nothing. */
fun WeeksProgressView.showWeekOf(date: LocalDate) {
    val pager = findViewById<ViewPager2>(R.id.weeksPager)
    val adapter = pager.adapter as? FastAdapter<*> ?: return
    val page = (0 until adapter.itemCount).indexOfFirst { i ->
        (adapter.getItem(i) as? WeekProgressAdapter)?.model?.days?.any { it.date == date } == true
    }
    if (page >= 0) pager.setCurrentItem(page, true)
}

// The views keep their bindings private; their layouts are merged into the view, so binding the
// view itself finds the same children.
val WalkingDurationAdviceView.adviceBinding get() = WalkingDurationAdviceBinding.bind(this)
val DayProgressInfoView.infoBinding get() = ViewDayProgressInfoBinding.bind(this)
val DayWalkingProfileProgressBarView.barBinding get() = DayWalkingProfileProgressBinding.bind(this)

/** Shows "[minutes] a day" as the walking advice, on the main thread. */
suspend fun WalkingDurationAdviceView.updateDayAdvice(minutes: Long) =
    withContext(Dispatchers.Main) { WalkingDurationAdviceUpdater(this@updateDayAdvice, minutes)(this) }
