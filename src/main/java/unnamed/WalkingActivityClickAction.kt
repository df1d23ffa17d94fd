/*
 * Runs one of two walking-screen actions: kind 0 goes back, and any other kind logs the finish
 * event and stops the walking service if the activity holds one.
 */
package unnamed

import com.miralix.godog.activity.walking.WalkingActivity

class WalkingActivityClickAction(
    private val activity: WalkingActivity,
    private val kind: Int
) :
    () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.activeWalkingFinishPressed,
                    WalkingFinishCallback(activity, 0)
                )
                (activity).walkingService?.stopSelf()
            }
        }
    }
}
