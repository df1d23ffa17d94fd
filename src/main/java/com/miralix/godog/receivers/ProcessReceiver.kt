/*
 * Reads the payload, derives one id from its type, and uses that id as both the launch
 * PendingIntent's request code and the notification id.
 */
package com.miralix.godog.receivers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.miralix.godog.R
import com.miralix.godog.activity.LaunchActivity
import unnamed.LocalNotificationPayload
import unnamed.NotificationChannels
import unnamed.Serializer

/**
 * Shows the "did not open" reminder LocalNotificationReceiver forwards; tapping it opens the app.
 * Each reminder type has its own notification id, so a newer one replaces an older one.
 */
class ProcessReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Returns without any notification when the "value" extra is absent or deserializes to
        // null.
        val payload = intent.getByteArrayExtra("value")
            ?.let { Serializer.deserialize(it, LocalNotificationPayload::class.java) as LocalNotificationPayload? }
            ?: return
        // The id is offset by the type's ordinal, so ordinal 0 gives 14 and ordinal 2 gives 16.
        // Each type gets its own id.
        val id = 14 + payload.type.ordinal
        // With the same request code, FLAG_UPDATE_CURRENT reuses and updates the existing
        // PendingIntent. FLAG_IMMUTABLE keeps the intent from being changed by whoever fires it.
        val open = PendingIntent.getActivity(
            context, id, Intent(context, LaunchActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, NotificationChannels.PUSH)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(context.getString(R.string.continue_to_train))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        context.getSystemService(NotificationManager::class.java).notify(id, notification)
    }
}
