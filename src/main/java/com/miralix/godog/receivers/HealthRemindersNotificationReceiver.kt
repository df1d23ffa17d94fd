/*
 * Turns a broadcast carrying a serialized reminder into a posted notification. The "reminder" byte
 * array is deserialized to a ReminderPayload and split into a pet name and a reminder object,
 * which are built into a notification and posted. An analytics event is then logged and
 * DogDataManager.emptySource receives a new value. A missing extra or a null payload ends the work
 * without any output.
 */
package com.miralix.godog.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.DogDataManager
import unnamed.NotificationHelper
import unnamed.ReminderPayload
import unnamed.Serializer

class HealthRemindersNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            val data = intent.getByteArrayExtra("reminder")

            data?.let {
                val reminderPayload = Serializer.deserialize(data, ReminderPayload::class.java) as ReminderPayload?

                reminderPayload?.let { payload ->
                    val (petName, reminderObject) = payload

                    val notification =
                        NotificationHelper.buildReminderNotification(context, petName, reminderObject)
                    // Posting under the reminder's idForNotification means a repeat broadcast for
                    // the same reminder replaces the earlier notification instead of adding a
                    // second one.
                    NotificationHelper.notificationManager.notify(
                        reminderObject.idForNotification,
                        notification
                    )
                    AnalyticsTracker.logEvent(AnalyticsEvent.reminderPushNotificationModalShown)

                    DogDataManager.emptySource.postValue(Any())
                }
            }
        } catch (e: Exception) {
        }
    }

}
