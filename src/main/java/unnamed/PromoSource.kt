package unnamed

/** Where a paywall was opened from; MainActivity opens push paywalls with PushNotification. */
enum class PromoSource {
    OnBoarding,
    PushNotification
}
