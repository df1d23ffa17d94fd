/*
 * Forwards a local notification to ProcessReceiver. The "value" byte array is deserialized to a
 * LocalNotificationPayload. Inside an AppScope coroutine, an explicit broadcast is then sent that
 * carries the payload's action and the payload serialized again. A missing extra or a null result
 * ends the chain quietly.
 */
package com.miralix.godog.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch
import unnamed.AppScope
import unnamed.LocalNotificationPayload
import unnamed.Serializer

class LocalNotificationReceiver: BroadcastReceiver() {

    // Разбирает полезную нагрузку локальной нотификации и обрабатывает её в корутине
    override fun onReceive(context: Context, intent: Intent) {
        intent
            .getByteArrayExtra("value")
            ?.let { Serializer.deserialize(it, LocalNotificationPayload::class.java) as LocalNotificationPayload? }
            ?.let { data ->
                AppScope.launch {
                    // The explicit component sends this to ProcessReceiver only, whatever action
                    // the payload names.
                    val newIntent = Intent(context, ProcessReceiver::class.java)
                    newIntent.action = data.action
                    // Передаем payload в ProcessReceiver и отправляем broadcast
                    newIntent.putExtra("value", Serializer.serialize(data))
                    context.sendBroadcast(newIntent)
                }
            }
    }
}
