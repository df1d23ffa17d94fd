package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log

/** One analytics destination: AnalyticsTracker fans every call out to each sink. */
interface AnalyticsSink {
    fun initialize(context: Context)
    fun sendEvent(bundle: Bundle, event: String)
    fun setUserId(id: String)
    fun setUserProperty(property: String, value: String)
}
