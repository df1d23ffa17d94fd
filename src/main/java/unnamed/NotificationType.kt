package unnamed

/** Ongoing notifications of the app; the constant's hash code is the notification id. */
enum class NotificationType {
    Walking
}
