package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.activity.CreateReminderActivity

/** What a swipe-direction PageChangeHandler (kind 2 and up) watches and whom it tells. */
class PagerContext(val pager: ViewPager, val reversed: Boolean, val callback: PageSwipeCallback)

/** Told which way the pager moved; the reversed variants serve right-to-left layouts. */
interface PageSwipeCallback {
    fun onForward()
    fun onBackward()
    fun onForwardReversed() = onBackward()
    fun onBackwardReversed() = onForward()
}

/** The reminder wizard's views, bound again from its content view (the activity's own binding is protected). */
val CreateReminderActivity.screenBinding: ActivityCreateReminderBinding
    get() = ActivityCreateReminderBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

/**
 * The wizard's action button on its last step (kind 1): runs the activity's own action handler,
 * which saves the reminder there. That handler is private, hence the reflection.
 */
class ActionClickListener(val kind: Int, private val activity: CreateReminderActivity, val input: ReminderInput) : View.OnClickListener {
    override fun onClick(v: View) {
        CreateReminderActivity::class.java.getDeclaredMethod("onActionButtonClick", View::class.java)
            .apply { isAccessible = true }.invoke(activity, v)
    }
}
