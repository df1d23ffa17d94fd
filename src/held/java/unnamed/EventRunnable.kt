/*
 * Runs one of two deferred actions, picked by the constructor used. Mode 0 writes value under a
 * fixed key into UserDataCache's shared preferences, initializing the cache first if needed. Mode
 * 1 passes key and value to PredictionHandler.process with an empty float array.
 */
package unnamed

class EventRunnable : Runnable {
    val mode: Int
    val key: String
    val value: String

    /** Stores [value] in the cached internal user data. */
    constructor(value: String) {
        mode = 0
        key = "com.facebook.appevents.UserDataStore.internalUserData"
        this.value = value
    }

    /** Handles the prediction for [queriedEvent] on a button with [buttonText]. */
    constructor(queriedEvent: String, buttonText: String) {
        mode = 1
        key = queriedEvent
        value = buttonText
    }

    override fun run() {
        when (mode) {
            0 -> {
                // The write is skipped while CrashGuard reports UserDataCache as crashing, and any
                // throwable from it goes to CrashGuard rather than escaping run.
                if (!CrashGuard.isCrashing(UserDataCache::class.java)) {
                    try {
                        if (!UserDataCache.initialized.get()) {
                            UserDataCache.initialize()
                        }
                        UserDataCache.sharedPreferences.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        CrashGuard.handleError(e, UserDataCache::class.java)
                    }
                }
            }
            else -> {
                SuggestedEventsState.viewHashes
                PredictionHandler.process(key, value, FloatArray(0))
            }
        }
    }
}
