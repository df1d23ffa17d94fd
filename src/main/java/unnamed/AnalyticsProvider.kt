package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log

/** The app's own sink: writes every event, id and property to the log, so they can be read on a device. */
object AnalyticsProvider : AnalyticsSink {
    private const val TAG = "Analytics"

    override fun initialize(context: Context) {}

    override fun sendEvent(bundle: Bundle, event: String) {
        Log.d(TAG, "$event ${bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) }}")
    }

    override fun setUserId(id: String) {
        Log.d(TAG, "userId=$id")
    }

    override fun setUserProperty(property: String, value: String) {
        Log.d(TAG, "$property=$value")
    }
}
