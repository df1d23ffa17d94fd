/*
 * Adds up walked distance in the walking service. The first fix only becomes the reference point.
 * Each later fix adds its straight-line distance in meters from the previous fix, then replaces
 * it.
 */
package unnamed

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.miralix.godog.services.WalkingService

class LocationUpdateCallback(private val service: WalkingService) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.lastLocation?.let { newLocation ->
            newLocation.toString()
            ErrorLogger.d()

            service.lastLocation?.let { lastLocation ->
                service.distance += lastLocation.distanceTo(newLocation)
                service.lastLocation = newLocation
                service.finishSession(false)
            } ?: run {
                service.lastLocation = newLocation
            }
        } ?: run {
            // A result with no location is only logged and leaves the distance unchanged.
            ErrorLogger.d()
        }
    }
}
