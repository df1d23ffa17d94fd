/*
 * Holds the event names read from a suggested-events JSON config and switches view tracking on or
 * off for an activity. initialize looks up the app's settings, fills both name sets through
 * populateEventsFromJson, and, when either set has entries, sets up prediction storage and applies
 * trackActivity to the current activity. Each entry point returns early when CrashGuard reports
 * the class disabled, and passes any thrown error to CrashGuard. The sets are shared state that is
 * only ever added to, so repeated loads accumulate names.
 */
package unnamed

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object EventConfigManager {
    /**
     * Starts false, so trackActivity stops tracking until this flag is set.
     */
    @JvmField
    val enabled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keeps insertion order and drops duplicate names.
     */
    @JvmField
    val productionEvents = LinkedHashSet<String>()
    @JvmField
    val eligibleForPredictionEvents = LinkedHashSet<String>()

    /**
     * Synchronized on the object, and hands the work to the app executor instead of running it on
     * the caller's thread.
     */
    @JvmStatic
    @Synchronized
    fun startAsync() {
        if (CrashGuard.isDisabled(EventConfigManager::class.java)) {
            return
        }
        try {
            AppContext.getExecutor().execute(IndexedRunnable(16))
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, EventConfigManager::class.java)
        }
    }

    @JvmStatic
    fun trackActivity(activity: Activity) {
        if (CrashGuard.isDisabled(EventConfigManager::class.java)) {
            return
        }
        try {
            try {
                if (enabled.get()) {
                    var predictionEnabled = false
                    // If PredictionUtils is disabled, or reading its flag throws,
                    // predictionEnabled stays false and tracking is stopped.
                    if (!CrashGuard.isDisabled(PredictionUtils::class.java)) {
                        try {
                            predictionEnabled = PredictionUtils.enabled
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, PredictionUtils::class.java)
                        }
                    }
                    // Example: the flag is on, prediction is on, productionEvents holds one name
                    // and the other set is empty, so tracking starts. If both sets are empty,
                    // control falls through to stopTracking.
                    if (predictionEnabled && (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty())) {
                        ViewTracking.startTracking(activity)
                        return
                    }
                }
                ViewTracking.stopTracking(activity)
            } catch (e: Exception) {
                // failures while switching tracking are ignored
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, EventConfigManager::class.java)
        }
    }

    fun initialize() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            // A null settings object or a null config string ends the call quietly.
            val settings = SettingsManager.querySettings(AppContext.getApplicationId(), false)
                ?: return
            val config: String = settings.suggestedEventsConfig ?: return
            populateEventsFromJson(config)
            if (productionEvents.isNotEmpty() || eligibleForPredictionEvents.isNotEmpty()) {
                // A null directory leaves both prediction and tracking uninitialized.
                val directory = PredictionStorage.getDirectory() ?: return
                PredictionUtils.initialize(directory)
                val activityRef = ActivityLifecycleTracker.currentActivityRef
                // The weak reference may already be cleared, and a null activity skips tracking.
                val activity: Activity? = if (activityRef != null) activityRef.get() as Activity? else null
                if (activity != null) {
                    trackActivity(activity)
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }

    }

    fun populateEventsFromJson(json: String?) {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            // Bad JSON throws an Exception that is swallowed, but names added before the failure
            // stay in place. Example:
            // {"production_events":["a","b"],"eligible_for_prediction_events":5} adds a and b,
            // then the second getJSONArray throws.
            val jsonObject = JSONObject(json)
            if (jsonObject.has("production_events")) {
                val jsonArray = jsonObject.getJSONArray("production_events")
                for (i in 0 until jsonArray.length()) {
                    productionEvents.add(jsonArray.getString(i))
                }
            }

            if (jsonObject.has("eligible_for_prediction_events")) {
                val jsonArray = jsonObject.getJSONArray("eligible_for_prediction_events")
                for (i in 0 until jsonArray.length()) {
                    eligibleForPredictionEvents.add(jsonArray.getString(i))
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }

    }
}
