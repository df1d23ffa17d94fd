package unnamed

import android.content.Context
import android.content.Intent
import com.miralix.godog.receivers.LocalNotificationReceiver

/** Builds the intents of the app's own local notifications. */
object StringUtils {
    /**
     * The broadcast a local-notification alarm sends: LocalNotificationReceiver reads the type
     * back from the serialized "value" extra.
     */
    fun buildNotificationIntent(context: Context, type: LocalNotificationType): Intent =
        Intent(context, LocalNotificationReceiver::class.java)
            .putExtra("value", Serializer.serialize(LocalNotificationPayload(type)))
}
