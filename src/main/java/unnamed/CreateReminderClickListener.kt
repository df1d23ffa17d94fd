/*
 * Click handler for CreateReminderActivity that either finishes the activity or advances its step
 * pager by one page, depending on the action code given at construction.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.miralix.godog.R

import com.miralix.godog.activity.CreateReminderActivity

class CreateReminderClickListener(
    private val activity: CreateReminderActivity,
    // 0 closes the screen, any other value moves the steps container on
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> onCloseButtonClick()
            1 -> moveToNextStep()
            else -> moveToNextStep()
        }
    }

    private fun onCloseButtonClick() {
        activity.finish()
    }

    private fun moveToNextStep() {
        // The pager is looked up by id on every click, and arrowScroll(FOCUS_RIGHT) moves it one
        // page forward when there is a next page.
        activity.findViewById<ViewPager>(R.id.stepsContainer).arrowScroll(View.FOCUS_RIGHT)
    }
}
