package unnamed

/** Where a special offer was opened from; sent as its trigger. */
enum class WidgetType { PushNotification, Banner }
