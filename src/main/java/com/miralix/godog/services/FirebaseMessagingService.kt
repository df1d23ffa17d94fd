package com.miralix.godog.services

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.NotificationHelper
import unnamed.instance
import java.util.UUID

/**
 * Firebase Messaging Service - слушатель сообщений Firebase Cloud Messaging, показывающий нотификацию для полученных уведомлений.
 */
class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Показывает нотификацию, если сообщение содержит уведомление с заголовком.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // - Взять уведомление из сообщения, если оно есть.
        remoteMessage.notification?.let { parsed ->
            // - Отослать AnalyticsTracker о получении Firebase сообщения.
            parsed.title?.let { title ->
                AnalyticsTracker.instance.trackEvent(
                    AnalyticsEvent.pushReceived, { p -> remoteMessage.data.forEach { (k, v) -> p.params.putString(k, v) } }
                )

                // - Сформировать нотификацию с полезной нагрузкой.
                val notification = NotificationHelper.buildPushNotification(
                    context = this,
                    title = title,
                    subtitle = parsed.body,
                    remoteMessage = remoteMessage,
                    channelId = parsed.channelId
                )

                // - Отобразить нотификацию.
                NotificationHelper.notificationManager.notify(
                    UUID.randomUUID().hashCode(), notification
                )
            }
        }
    }

    override fun onNewToken(newToken: String) {
        try {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
        } catch (_: Exception) {
        }
    }
}
