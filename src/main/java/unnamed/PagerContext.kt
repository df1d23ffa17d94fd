package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.activity.CreateReminderActivity

/** What a swipe-direction PageChangeHandler (kind 2 and up) watches and whom it tells. */
class PagerContext(val pager: ViewPager, val reversed: Boolean, val callback: PageSwipeCallback)
