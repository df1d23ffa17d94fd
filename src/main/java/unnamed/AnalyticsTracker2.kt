/*
 * Forwards analytics calls to one of three SDKs picked by kind: 0 for Amplitude, 1 for the
 * Facebook app events logger, and any other value for Firebase Analytics. The SDK clients sit in
 * companion lateinit fields, so every instance of one kind shares the client that initialize
 * stored. initialize must run first for a kind. Before that, reading the unset field throws, the
 * catch swallows it and the call is lost. Every SDK call is wrapped in try/catch, so no failure
 * reaches the caller, and only two branches print the stack trace.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

class AnalyticsTracker2(private val kind: Int) : AnalyticsSink {
    override fun setUserProperty(property: String, value: String) {
        when (kind) {
            0 -> {
                try {
                    val client = amplitudeClient
                    client.setUserProperties(JSONObject(mapOf(property to value)))
                } catch (e: Exception) {
                    // Unlike most branches, a failure here prints a stack trace, and that includes
                    // a call made before initialize.
                    e.printStackTrace()
                }
            }
            // The Facebook logger gets no user properties or user id, so kind 1 ignores both
            // calls.
            1 -> {
                // no-op
            }
            else -> {
                try {
                    firebaseAnalytics.setUserProperty(property, value)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun initialize(context: Context) {
        when (kind) {
            0 -> {
                try {
                    val inst = Amplitude.getInstance()
                    val applicationContext = context.applicationContext
                    inst.initialize(applicationContext, "YOUR_AMPLITUDE_API_KEY")
                    // Amplitude registers its lifecycle callbacks at most once per process.
                    inst.enableForegroundTracking(applicationContext as Application)
                    // The field is set only after both calls succeed, so after a failed init the
                    // later Amplitude calls are dropped.
                    amplitudeClient = inst
                } catch (_: Exception) {
                }
            }
            1 -> {
                try {
                    appEventsLogger = AppEventsLogger.newLogger(context)
                } catch (_: Exception) {
                }
            }
            else -> {
                try {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun sendEvent(bundle: Bundle, event: String) {
        when (kind) {
            0 -> {
                try {
                    val client = amplitudeClient
                    // Amplitude takes JSON properties, so each Bundle entry is copied under its
                    // own key; a bundle holding screen = "home" becomes {"screen":"home"}.
                    val evtProps = JSONObject(bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) })
                    val ts = System.currentTimeMillis()
                    // A blank event type is logged and dropped by Amplitude, not sent.
                    client.logEvent(event, evtProps, null, ts, false)
                } catch (_: Exception) {
                }
            }
            1 -> {
                try {
                    // Facebook and Firebase take the Bundle as is, with no conversion.
                    appEventsLogger.logEvent(event, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    firebaseAnalytics.logEvent(event, bundle)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun setUserId(id: String) {
        when (kind) {
            0 -> {
                try {
                    val client = amplitudeClient
                    // Without a set context and API key Amplitude skips the user id.
                    client.setUserId(id)
                } catch (_: Exception) {
                }
            }
            1 -> {
                // no-op
            }
            else -> {
                try {
                    firebaseAnalytics.setUserId(id)
                } catch (_: Exception) {
                }
            }
        }
    }

    companion object {
        lateinit var amplitudeClient: AmplitudeClient
        lateinit var appEventsLogger: AppEventsLogger
        lateinit var firebaseAnalytics: FirebaseAnalytics
        @JvmField
        val amplitude = AnalyticsTracker2(0)
        @JvmField
        val appEvents = AnalyticsTracker2(1)
        @JvmField
        val firebase = AnalyticsTracker2(2)
    }
}
