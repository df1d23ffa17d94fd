package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a ViewPager2: the main screen's bottom [tabs], or, when there are none, the health
 * [sections] (page index = SectionType ordinal).
 */
class BottomNavAdapter private constructor(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabs: List<BottomTab>,
    val sections: List<SectionType>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    constructor(fragmentManager: FragmentManager, owner: LifecycleOwner, tabs: List<BottomTab>) :
        this(fragmentManager, owner.lifecycle, tabs, emptyList())

    constructor(lifecycle: Lifecycle, fragmentManager: FragmentManager) :
        this(fragmentManager, lifecycle, emptyList(), listOf(SectionType.REMINDERS, SectionType.EVENTS))

    override fun getItemCount(): Int = if (tabs.isEmpty()) sections.size else tabs.size

    override fun createFragment(position: Int): Fragment {
        if (tabs.isEmpty()) {
            return if (sections[position] == SectionType.REMINDERS) RemindersListFragment() else EventsListFragment()
        }
        return when (tabs[position]) {
            BottomTab.LESSONS -> LessonsFragment()
            BottomTab.HEALTH -> ReminderHealthFragment()
            BottomTab.DOG -> WalkingWidgetFragment()
            BottomTab.CLICKER_AND_WHISTLE -> InfoTabsFragment()
            BottomTab.SETTINGS -> SettingsFragment()
        }
    }
}

/** The id FragmentStateAdapter tags a tab's page with ("f" + id): its position, tabs being in BottomTab order. */
fun itemId(tab: BottomTab): Long = tab.ordinal.toLong()
