package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.activity.CreateReminderActivity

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
