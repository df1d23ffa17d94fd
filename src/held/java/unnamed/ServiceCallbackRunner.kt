package unnamed

import com.miralix.godog.services.WalkingService

/**
 * Runnable so a listener call can be posted to run later. Listeners that are null are skipped.
 */
class ServiceCallbackRunner(
    val service: WalkingService,
    val mode: Int,
) : Runnable {

    // Mode 0 notifies the status listener, any other mode the unbind listener
    override fun run() {
        when (mode) {
            0 -> {
                service.onStatusListener?.invoke(service.activityPoints)
            }
            else -> {
                service.onUnbindListener?.invoke(service.lastTimestamp)
            }
        }
    }
}
