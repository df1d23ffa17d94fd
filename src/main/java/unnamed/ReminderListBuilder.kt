package unnamed

import com.miralix.godog.data.entity.Reminder

class ReminderListBuilder(
    private val reminders: List<Reminder>,
    private val fragment: ReminderHealthFragment
) {
    /**
     * Empty input returns an empty list without touching the context. Each reminder expands into
     * its virtual reminders before sorting.
     */
    fun build(): Any {
        if (reminders.isEmpty()) {
            return emptyList<Any>()
        }
        val context = fragment.requireContext()
        val type = ItemType.REMINDERS
        val list = ArrayList<Any>()
        val list1 = ArrayList<Reminder>()
        for (reminder in reminders) {
            list1.addAll(Reminder.generateVirtualReminders(reminder))
        }
        val l = ListenerWrapper(2, fragment.settingsOnClick)
        val l1 = ListenerWrapper(3, fragment.historyOnClick)
        val l2 = ListenerWrapper(4, null)
        var i = 0
        // Only the first two sorted reminders are shown
        for (reminder in list1.sortedWith(compareBy({ it.eventDateTime }, { it.documentId }))) {
            // The loop still walks every remaining reminder but adds nothing after two; each shown
            // item is preceded by an 8 spacer.
            if (i != 2) {
                val element1 = SpaceItem(SpaceSize(8))
                list.add(element1)
                val v1 = ReminderListItem(
                    reminder.isHistory, reminder.isMissed,
                    reminder.eventTypeEnum.thumbnailRes(), reminder.eventTypeEnum.colorAttr(),
                    buildReminderText(context, reminder), reminder.note, reminder
                )
                val element2 = HealthReminderItem(v1, type, l, l1, l2)
                list.add(element2)
                i++
            }
        }
        // Only a single shown item gets the 80 bottom spacer; zero or two get none.
        if (i == 1) {
            val element1 = SpaceItem(SpaceSize(80))
            list.add(element1)
        }
        return list
    }
}
