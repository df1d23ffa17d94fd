package unnamed

import android.view.View

/**
 * Type 0 cancels and logs the cancel. Any other type starts walking.
 */
class StartWalkingClickListener(private val owner: StartWalkingView, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                owner.cancelStartWalking()
                AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingCancelPressed)
            }
            else -> owner.startWalkingActivity()
        }
    }
}
