package unnamed

import java.io.Serializable

/**
 * What a local-notification alarm delivers; Serializer turns it into the "value" extra.
 * The action names the type, so ProcessReceiver can tell the reminders apart by intent action.
 */
data class LocalNotificationPayload(val type: LocalNotificationType) : Serializable {
    val action: String get() = type.name
}
