/*
 * Handles two buttons of HealthSectionFragment, chosen by action. Action 0 logs an analytics event
 * for the reminders or events tab, then opens the add flow; any other action finishes the hosting
 * activity.
 */
package unnamed

import android.view.View

class HealthClickListener(val fragment: HealthSectionFragment, val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Other tabs log nothing but still reach onAddButtonClicked.
                if (fragment.selectedTab == unnamed.SectionType.REMINDERS) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.remindersListAddReminderPressed)
                } else if (fragment.selectedTab == unnamed.SectionType.EVENTS) {
                    AnalyticsTracker.logEvent(AnalyticsEvent.eventsListAddEventPressed)
                }
                fragment.onAddButtonClicked()
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
