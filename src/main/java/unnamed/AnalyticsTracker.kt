/*
 * Fans analytics calls out to a fixed list of four trackers. Events, user properties and user ids
 * go to each tracker in list order, but screen views go only to Firebase Analytics. An event's
 * parameters are gathered by running a builder against a fresh AnalyticsLogger, and the resulting
 * Bundle is sent under the event's toString name.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.apphud.sdk.Apphud
import com.appsflyer.AppsFlyerLib

object AnalyticsTracker : AnalyticsSink {
    val instance: AnalyticsTracker get() = this

    val trackers = listOf(
        AnalyticsTracker2.firebase,
        AnalyticsTracker2.appEvents,
        AnalyticsTracker2.amplitude,
        AnalyticsProvider
    )

    fun logEvent(event: AnalyticsEvent) {
        trackEvent(event) {}
    }
    fun logEvent(event: AnalyticsEvent, builder: (AnalyticsLogger) -> Any?) = trackEvent(event, builder)

    fun logEventWithParams(event: AnalyticsEvent, builder: (AnalyticsLogger) -> Any?) = trackEvent(event, builder)

    /**
     * The builder runs before sending, so whatever it puts into logger.params reaches every
     * tracker. The default builder sends an empty Bundle.
     */
    fun trackEvent(event: AnalyticsEvent, builder: (AnalyticsLogger) -> Any? = {}) {
        val logger = AnalyticsLogger()

        builder.invoke(logger)

        val eventName = event.toString()
        val bundle = logger.params

        sendEvent(bundle, eventName)
    }

    fun trackScreen(screenName: ScreenName) {
        val logger = AnalyticsLogger()
        val name = screenName.toString()
        val bundle = logger.params

        bundle.putString("screen_name", name)

        // Any exception from Firebase Analytics is swallowed, so a failed screen view does not
        // reach the caller.
        try {
            val analytics = AnalyticsTracker2.firebaseAnalytics

            analytics.logEvent("screen_view", bundle)
        } catch (e: Exception) {
            // Errors are ignored
        }
    }

    /**
     * Initializes trackers in list order, and an exception from one stops the trackers after it.
     */
    override fun initialize(context: Context) {
        val list = trackers
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            iterator.next()
                .initialize(context)
        }
    }

    override fun sendEvent(bundle: Bundle, event: String) {
        val list = trackers.iterator()

        while (list.hasNext()) {
            val tracker = list.next()

            tracker.sendEvent(bundle, event)
        }
    }

    /**
     * Both enum overloads end at the String setUserProperty: setProperty calls it directly, and
     * setUserProperty goes through setProperty.
     */
    fun setProperty(property: AnalyticsProperty, value: String) = setUserProperty(property.toString(), value)
    fun setUserProperty(property: AnalyticsProperty, value: String) = setProperty(property, value)
    fun setTypedProperty(property: AnalyticsProperty, value: AnalyticsPropertyValue) {
        setUserProperty(property.toString(), value.toString())
    }

    override fun setUserId(id: String) {
        setProperty(AnalyticsProperty.userId, id)

        val list = trackers.iterator()

        while (list.hasNext()) {
            val tracker = list.next()

            tracker.setUserId(id)
        }

        // Only the AppsFlyer call is guarded. An exception from Apphud.updateUserId reaches the
        // caller after every tracker has been updated.
        try {
            AppsFlyerLib.getInstance().setCustomerUserId(id)
        } catch (e: Exception) {
            // Errors are ignored
        }

        Apphud.updateUserId(id)
    }

    override fun setUserProperty(property: String, value: String) {
        val list = trackers.iterator()

        while (list.hasNext()) {
            val tracker = list.next()

            tracker.setUserProperty(property, value)
        }
    }
}

/** The tracker's single instance, as some callers reach it. */
val AnalyticsTracker.instance: AnalyticsTracker get() = AnalyticsTracker
