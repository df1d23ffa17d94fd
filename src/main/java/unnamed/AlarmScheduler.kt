package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.receivers.HealthRemindersNotificationReceiver
import java.time.LocalDateTime
import java.time.ZoneId

/** Context and alarm service for the app's local-notification alarms, set once at start-up. */
object AlarmScheduler {
    lateinit var context: Context
    lateinit var alarmManager: AlarmManager

    /**
     * Sets, for each of [dog]'s reminders, an alarm at its next occurrence's notification time;
     * HealthRemindersNotificationReceiver posts it. The request code is the occurrence's
     * notification id, so a later call replaces the same occurrence's alarm.
     */
    fun schedule(dog: Dog) {
        for (reminder in dog.reminders) {
            val next = Reminder.generateVirtualReminders(reminder)
                .firstOrNull { it.eventDateTimeForNotification > LocalDateTime.now() } ?: continue
            val intent = Intent(context, HealthRemindersNotificationReceiver::class.java)
                .putExtra("reminder", Serializer.serialize(ReminderPayload(dog.name, next)))
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                next.eventDateTimeForNotification.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                PendingIntent.getBroadcast(context, next.idForNotification, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )
        }
    }
}
