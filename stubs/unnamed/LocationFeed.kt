package unnamed

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

/**
 * Stands for the fused location provider, which needs Google Play services (not here). A test or
 * the start command calls [deliver] with Location objects; they reach the registered callbacks
 * as a real provider's fixes would.
 */
object LocationFeed {
    private val callbacks = mutableListOf<LocationCallback>()

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        callbacks += callback
    }

    fun removeLocationUpdates(callback: LocationCallback) {
        callbacks -= callback
    }

    /** Hands [locations] to every registered callback as one result. */
    fun deliver(vararg locations: Location) {
        callbacks.toList().forEach { it.onLocationResult(LocationResult.create(locations.toList())) }
    }
}
