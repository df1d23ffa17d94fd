/*
 * Handles two walking-screen buttons, chosen by kind. Kind 0 asks for confirmation before
 * finishing the walk. Any other kind toggles the walk timer: it pauses the timer if the activity
 * is running and otherwise schedules a timer tick.
 */
package unnamed

import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.walking.WalkingActivity

class WalkingClickListener2(private val activity: WalkingActivity,private val kind:Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when(kind){
            0->{
                activity.run {
                    val title: String =
                        getString(R.string.are_you_sure)

                    // The message names the current session's title. It falls back to the generic
                    // walk string when there is no service or no session.
                    val text = getString(
                        R.string.please_confirm_walking_finish,
                        walkingService?.currentSession?.let { it1 ->
                            SharedUtils.sessionTitle(
                                it1, this
                            )
                        } ?: getString(R.string.walk)
                    )

                    val positive = getString(R.string.finish_walking)

                    val negative = getString(R.string.continue_walking)

                    // WalkingActivityClickAction with kind 1 runs when the user confirms. The
                    // trailing lambda records the finish-pressed analytics event.
                    val positiveCallback =
                        WalkingActivityClickAction(this,1)

                    ConfirmDialog(
                        context = this,
                        title = title,
                        text = text,
                        positive = positive,
                        negative = negative,
                        positiveCallback = positiveCallback,
                        { AnalyticsTracker.trackEvent(AnalyticsEvent.activeWalkingFinishPressed, CaseFunction(29)) }
                    ).show()
                }
            }
            else->{

                // The running flag picks pause or resume. With no walkingService the timer call is
                // skipped, but the analytics event is still tracked.
                if (activity.running) {
                        activity.run {
                            walkingService?.pauseTimer()
                            Analytics.trackEvent(AnalyticsEvent.activeWalkingPausePressed)
                        }

                } else {
                    activity.run {
                        walkingService?.scheduleTimerTick()
                        Analytics.trackEvent(AnalyticsEvent.activeWalkingResumePressed)
                    }
                }

            }
        }

    }
}
