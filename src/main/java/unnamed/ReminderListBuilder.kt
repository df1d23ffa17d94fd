/*
 * Turns the fragment's reminders into list items. Each reminder is expanded into virtual
 * occurrences, and these are sorted by time. The first two then each become a spacer plus a health
 * reminder row.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

class ReminderListBuilder(
    private val reminders: List<Reminder>,
    private val fragment: ReminderHealthFragment
) {
    fun build(): Any {
        // With no source reminders the result is an empty list, with no spacers.
        if (reminders.isEmpty()) {
            return emptyList<Any>()
        }
        val context = fragment.requireContext()
        val type = ItemType.REMINDERS
        val list = ArrayList<Any>()
        val allReminders = ArrayList<Reminder>()
        for (reminder in reminders) {
            allReminders.addAll(Reminder.generateVirtualReminders(reminder))
        }
        // One listener wrapper of each kind is shared by every row built below.
        val settingsListener = ListenerWrapper(2, fragment.settingsOnClick)
        val historyListener = ListenerWrapper(3, fragment.historyOnClick)
        val noListener = ListenerWrapper(4, null)
        var i = 0
        // Only the first two sorted reminders are shown
        for (reminder in allReminders.sortedWith(compareBy({ it.eventDateTime }, { it.documentId }))) {
            if (i != 2) {
                val spaceItem = SpaceItem(SpaceSize(8))
                list.add(spaceItem)
                val listItem = ReminderListItem(
                    reminder.isHistory, reminder.isMissed,
                    reminder.eventTypeEnum.thumbnailRes(), reminder.eventTypeEnum.colorAttr(),
                    buildReminderText(context, reminder), reminder.note, reminder
                )
                val reminderItem = HealthReminderItem(listItem, type, settingsListener, historyListener, noListener)
                list.add(reminderItem)
                i++
            }
        }
        // When exactly one row is shown, an 80-size spacer is added at the bottom. Two rows, for
        // example from three occurrences, get no spacer, and zero rows leave the list empty.
        if (i == 1) {
            val spaceItem = SpaceItem(SpaceSize(80))
            list.add(spaceItem)
        }
        return list
    }
}
