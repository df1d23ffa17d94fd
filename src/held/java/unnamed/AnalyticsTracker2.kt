package unnamed

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

class AnalyticsTracker2(private val kind: Int) : AnalyticsSink {
    /**
     * Kind 0 is Amplitude, kind 1 is the Facebook logger, and every other kind is Firebase.
     */
    override fun setUserProperty(property: String, value: String) {
        when (kind) {
            0 -> {
                try {
                    // Before initialize, this lateinit access throws, and the catch below only
                    // prints the trace.
                    val client = amplitudeClient
                    client.setUserProperties(JSONObject(mapOf(property to value)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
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
                    synchronized(inst) {
                        inst.initialize(applicationContext)
                    }
                    val application: Application = ApplicationProvider.get()
                    // usingForegroundTracking guards the callbacks so they are registered at most
                    // once per process.
                    if (!inst.usingForegroundTracking && inst.contextAndApiKeySet("enableForegroundTracking()")) {
                        val callbacks = AmplitudeCallbacks()
                        callbacks.clientInstance = inst
                        inst.usingForegroundTracking = true
                        application.registerActivityLifecycleCallbacks(callbacks)
                    }
                    amplitudeClient = inst
                } catch (_: Exception) {
                }
            }
            1 -> {
                try {
                    appEventsLogger = FacebookLogger(context, 3)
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

    override fun logEvent2(bundle: Bundle, event: String) {
        when (kind) {
            0 -> {
                try {
                    val client = amplitudeClient
                    val evtProps = JSONObject(bundle.toMap())
                    // The timestamp is taken here so the queued async event keeps the call time.
                    val ts = System.currentTimeMillis()
                    // A blank event type is logged and dropped, not sent.
                    val valid = if (AmplitudeUtils.isEmptyString(event)) {
                        Log.e("z4", "Argument eventType cannot be null or blank in logEvent()")
                        false
                    } else {
                        client.contextAndApiKeySet("logEvent()")
                    }
                    if (valid) {
                        client.logEventAsync(event, evtProps, null, ts)
                    }
                } catch (_: Exception) {
                }
            }
            1 -> {
                try {
                    (appEventsLogger.delegate as EventLoggerImpl).logEvent(bundle, event)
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
                    // Without a set context and API key the user id is skipped. Otherwise it is
                    // applied on the client's log thread.
                    if (client.contextAndApiKeySet("setUserId()")) {
                        val evtCallback = SetUserIdCallback(client, client, id)
                        client.runOnLogThread(evtCallback)
                    }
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
        /**
         * These clients are shared by all three instances. Only the instance of the matching kind
         * sets each one in initialize.
         */
        lateinit var amplitudeClient: AmplitudeClient
        lateinit var appEventsLogger: FacebookLogger
        lateinit var firebaseAnalytics: FirebaseAnalytics
        @JvmField
        val amplitude = AnalyticsTracker2(0)
        @JvmField
        val appEvents = AnalyticsTracker2(1)
        @JvmField
        val firebase = AnalyticsTracker2(2)
    }
}
