package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.viewpager.widget.ViewPager

/**
 * Makes system back go through [goBack] for the activity showing [pager]; goBack returns true when
 * there is no earlier page, and back then closes the screen as usual.
 */
fun setupPagerNavigation(pager: ViewPager, goBack: () -> Boolean) {
    val activity = pager.context.findActivity() as ComponentActivity
    activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (goBack()) {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    })
}
