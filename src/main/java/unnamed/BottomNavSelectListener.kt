package unnamed

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.miralix.godog.R
import com.miralix.godog.activity.MainActivity

/**
 * Bottom bar taps on the main screen: shows the tab's page, logs the tab as opened, and colours the
 * system bars to match the tab (orange for health, violet for the rest).
 */
class BottomNavSelectListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = activity.navigationItems[item.itemId] ?: return false
        val index = activity.navigationItems.keys.indexOf(item.itemId)
        if (activity.viewPager.currentItem != index) {
            activity.viewPager.setCurrentItem(index, false)
            val tabEvent: Pair<AnalyticsEvent?, ScreenName> = when (tab) {
                BottomTab.LESSONS -> AnalyticsEvent.lessonsTabOpened to ScreenName.screenLessons
                BottomTab.HEALTH -> AnalyticsEvent.healthTabOpened to ScreenName.healthScreen
                BottomTab.DOG -> null to ScreenName.screenDogsProfile
                BottomTab.CLICKER_AND_WHISTLE -> AnalyticsEvent.clickerTabOpened to ScreenName.screenClicker
                BottomTab.SETTINGS -> AnalyticsEvent.settingsTabOpened to ScreenName.screenSettings
            }
            tabEvent.first?.let { AnalyticsTracker.logEvent(it) }
            AnalyticsTracker.trackScreen(tabEvent.second)
        }
        val color = if (tab == BottomTab.HEALTH) R.color.orange_gradient_top_color else R.color.pastelViolet6
        activity.window.applyBarsColor(activity.color(color))
        return true
    }
}
