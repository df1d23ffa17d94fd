/*
 * Singleton holding process-wide analytics state, including an anonymous ID that is made on first
 * request and reused after that.
 */
package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object AnalyticsIdentity {

    val store = IdentityStore()
    val initialized = AtomicBoolean(false)
    val trackingEnabled = AtomicBoolean(true)
    @Volatile
    var trackingPaused = false
    var anonymousId: String? = null
    var sensorManager: SensorManager? = null
    var tracker: EventTracker? = null

    @JvmStatic
    fun getAnonymousId(): String? {
        // When guard reports true for this class, the call returns null and no ID is created.
        if (guard(AnalyticsIdentity::class.java)) return null
        return try {
            val value = anonymousId
            if (value == null) {
                UUID.randomUUID().toString().also { anonymousId = it }
            } else {
                value
            }
        } catch (t: Throwable) {
            report(t, AnalyticsIdentity::class.java)
            null
        }
    }

}
