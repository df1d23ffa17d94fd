package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.activity.CreateReminderActivity

/** Told which way the pager moved; the reversed variants serve right-to-left layouts. */
interface PageSwipeCallback {
    fun onForward()
    fun onBackward()
    fun onForwardReversed() = onBackward()
    fun onBackwardReversed() = onForward()
}
