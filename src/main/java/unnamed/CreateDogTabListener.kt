/*
 * Reacts to page changes in the dog-creation pager by looking up the selected tab item in the
 * activity's subscription state and animating the layout to match. A paid item disables and hides
 * the navigation buttons, the given view and the tab layout. It then shows the buy button and
 * creation pages only for TryGodogPremium. A free item only toggles the left button. Each branch
 * starts a delayed transition on the root before changing visibility.
 */
package unnamed

import android.view.View
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import com.miralix.godog.activity.CreateDogActivity

class CreateDogTabListener(
    val activity: CreateDogActivity,
    val view: View,
    val tabLayout: TabLayout
) : PageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float) {
    }

    override fun onPageSelected(position: Int) {
        // The position indexes the subscription list directly, so it must lie within that list's
        // bounds.
        val tabItem = activity.subscriptionState.value[position]

        if (!tabItem.isFree) {
            val btnLeft = activity.btnLeft
            // Clicks are turned off as well as hiding the buttons, so taps during the fade do
            // nothing.
            btnLeft.isClickable = false
            val btnRight = activity.btnRight
            btnRight.isClickable = false
            val root = activity.root

            val transition = DateTimeBottomSheet(0)
            transition.setOrdering(0)
            transition.addTarget(btnLeft)
            transition.addTarget(btnRight)
            transition.addTarget(activity.buySubscriptionButton)
            transition.addTarget(activity.dogCreationPages.value)
            transition.addTarget(view)
            transition.addTarget(tabLayout)

            // Must be called before the visibility changes below, so only the added targets get
            // animated from their current state.
            TransitionManager.beginDelayedTransition(root, transition)
            ViewUtils.hide(btnLeft)
            ViewUtils.hide(btnRight)
            view.visibility = View.INVISIBLE
            tabLayout.visibility = View.INVISIBLE
            // A paid item other than TryGodogPremium leaves both the buy button and the creation
            // pages hidden.
            ViewUtils.setVisible(activity.buySubscriptionButton, tabItem == TabItem.TryGodogPremium)
            ViewUtils.setVisible(
                activity.dogCreationPages.value,
                tabItem == TabItem.TryGodogPremium
            )
        } else {
            val root = activity.root
            val transition = DateTimeBottomSheet(0)
            transition.addTarget(activity.btnLeft)
            TransitionManager.beginDelayedTransition(root, transition)
            // On page 0 the left button is hidden; on page 2 it is shown.
            ViewUtils.setVisible(activity.btnLeft, position != 0)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
