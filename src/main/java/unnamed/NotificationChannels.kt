package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The app's notification channels (API 26+). The walking id must stay "walking", the id
 * WalkingService posts its ongoing notification on.
 */
object NotificationChannels {
    const val PUSH = "push"
    const val WALKING = "walking"
    const val HEALTH = "health"
    const val HIGH_PRIORITY_PUSH = "high_priority_push"

    /** Called before each channel is built; the channels need no shared setup, so it does nothing. */
    fun prepare() = Unit

    fun createPushChannel() = NotificationChannel(PUSH, "Push", NotificationManager.IMPORTANCE_DEFAULT)

    /** Low importance: the walk notification is ongoing and updates every second, silently. */
    fun createWalkingChannel(name: String) = NotificationChannel(WALKING, name, NotificationManager.IMPORTANCE_LOW)

    fun createHealthChannel(name: String) = NotificationChannel(HEALTH, name, NotificationManager.IMPORTANCE_HIGH)

    fun createHighPriorityPushChannel(name: String) =
        NotificationChannel(HIGH_PRIORITY_PUSH, name, NotificationManager.IMPORTANCE_HIGH)
}
