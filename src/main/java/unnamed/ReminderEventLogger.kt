/*
 * Invoked with an AnalyticsLogger, it puts the held reminder on it; kind picks a when branch, but
 * every branch, else included, makes the same putReminder call.
 */
package unnamed

import com.miralix.godog.data.entity.Reminder

internal class ReminderEventLogger(private val reminder: Reminder, private val kind: Int) : Function1<AnalyticsLogger, Unit> {
    override fun invoke(p: AnalyticsLogger) {
        when(this.kind) {
            0 -> {
                p.putReminder(this.reminder)
            }
            1 -> p.putReminder(this.reminder)
            2 -> p.putReminder(this.reminder)
            3 -> p.putReminder(this.reminder)
            4 -> p.putReminder(this.reminder)
            5 -> p.putReminder(this.reminder)
            else -> p.putReminder(this.reminder)
        }
    }
}
