/*
 * Handles clicks for WalkingStartDialogFragment. Type 0 cancels its dismissCallback, dismisses it
 * allowing state loss and logs the cancel event; any other type calls startWalkingActivity.
 */
package unnamed

import android.view.View

class StartWalkingClickListener(private val owner: WalkingStartDialogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            0 -> {
                owner.dismissCallback.cancel()
                owner.dismissAllowingStateLoss()
                AnalyticsTracker.logEvent(AnalyticsEvent.startWalkingCancelPressed)
            }
            else -> owner.startWalkingActivity()
        }
    }
}
