package unnamed

import com.miralix.godog.data.entity.Reminder

/**
 * A reminder row's button action: hands the row's reminder to [action]. [kind] names the button
 * the builder wires it to (5 done, 6 edit, 7 delete); each of them passes the reminder on alike.
 */
class Consumer(val kind: Int, private val action: (Reminder) -> Unit) : (HealthReminderItem) -> Unit {
    override fun invoke(item: HealthReminderItem) {
        action(item.model.reminder)
    }
}
