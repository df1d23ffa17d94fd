package unnamed

/**
 * The screens' door to analytics: hands events and screens to AnalyticsTracker, which fans them
 * out to every tracker. params fills the event's parameters before sending.
 */
object Analytics {
    val instance: Analytics get() = this

    fun logEvent(event: AnalyticsEvent, params: AnalyticsLogger.() -> Unit = {}) =
        AnalyticsTracker.trackEvent(event, params)

    fun trackEvent(event: AnalyticsEvent, params: AnalyticsLogger.() -> Unit = {}) = logEvent(event, params)

    fun trackScreen(screen: ScreenName) = AnalyticsTracker.trackScreen(screen)

    fun logScreen(screen: ScreenName) = trackScreen(screen)
}
