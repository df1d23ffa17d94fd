package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.activity.CreateReminderActivity

/**
 * Follows the steps of the reminder wizard: moving to another step closes the keyboard the
 * previous step's field opened. [kind] and [input] are kept from the call site.
 */
class ReminderPageChangeListener(
    val kind: Int,
    private val activity: CreateReminderActivity,
    val input: ReminderInput
) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val focused = activity.currentFocus ?: return
        focused.clearFocus()
        activity.getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
