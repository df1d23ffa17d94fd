package unnamed

/**
 * Re-engagement reminders App schedules on every launch; LocalNotificationPayload carries one to
 * ProcessReceiver, which shows it.
 */
enum class LocalNotificationType {
    TWO_DAYS_DID_NOT_OPEN,
    FOUR_DAYS_DID_NOT_OPEN
}
