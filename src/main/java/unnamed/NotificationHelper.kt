/*
 * Creates ready-to-post notifications for due reminders and for push messages, each opening a
 * screen when tapped through an immutable PendingIntent from pending. Channel ids are plain
 * strings here: "health" for reminders, and "push" unless the caller names another.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.miralix.godog.R
import com.miralix.godog.activity.LaunchActivity
import com.miralix.godog.activity.ReminderDetailsActivity
import com.miralix.godog.data.entity.Reminder

/**
 * Builds the app's notifications. App.onCreate sets context and notificationManager and creates
 * the "health" and "push" channels these use.
 */
object NotificationHelper {
    lateinit var context: Context
    lateinit var notificationManager: NotificationManager

    /** A due reminder for dogName; tapping it opens the reminder's details. */
    fun buildReminderNotification(context: Context, dogName: String, reminder: Reminder): Notification {
        // The reminder travels under Navigator.INPUT, the key Navigator.getArgs reads.
        val open = Intent(context, ReminderDetailsActivity::class.java).putExtra(Navigator.INPUT, reminder)
        // Blank parts are dropped from the text. Dog "Rex" with note "" shows "Rex", and with note
        // "walk" it shows "Rex: walk".
        return NotificationCompat.Builder(context, "health")
            .setSmallIcon(R.drawable.ic_reminder)
            .setContentTitle(reminder.eventTypeEnum.getTitle(context))
            .setContentText(listOf(dogName, reminder.note).filter { it.isNotBlank() }.joinToString(": "))
            .setContentIntent(pending(context, reminder.idForNotification, open))
            .setAutoCancel(true)
            .build()
    }

    /** A push message; tapping it starts the app with the message's data as extras. */
    fun buildPushNotification(
        context: Context, title: String, subtitle: String?, remoteMessage: RemoteMessage, channelId: String?,
    ): Notification {
        val open = Intent(context, LaunchActivity::class.java)
        // Every data pair becomes a string extra on the launch intent.
        remoteMessage.data.forEach { (key, value) -> open.putExtra(key, value) }
        return NotificationCompat.Builder(context, channelId ?: "push")
            .setSmallIcon(R.drawable.ic_reminder)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setContentIntent(pending(context, (title to remoteMessage.data).hashCode(), open))
            .setAutoCancel(true)
            .build()
    }

    /**
     * The id is the request code. Intents that are equal apart from extras and share an id share
     * one PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest ones. So two
     * reminders with one idForNotification both open the later reminder. addFlags also changes the
     * passed Intent.
     */
    private fun pending(context: Context, id: Int, intent: Intent): PendingIntent = PendingIntent.getActivity(
        context, id, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
