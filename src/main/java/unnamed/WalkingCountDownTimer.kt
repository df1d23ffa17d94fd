/*
 * Counts down 5000 ms in 10 ms ticks, showing progress and whole seconds left on the dialog, then
 * starts the walk and logs it.
 */
package unnamed

import android.os.CountDownTimer

class WalkingCountDownTimer(
    val screen: WalkingStartDialogFragment,
) : CountDownTimer(5000L, 10L) {
    override fun onTick(millisRemaining: Long) {
        // For example, timeoutMillis 5000 with 3000 left gives 0.4.
        screen.countDownView.progress = (screen.timeoutMillis - millisRemaining).toFloat() / screen.timeoutMillis
        screen.countDownSeconds.text = (millisRemaining / 1000).toInt().toString()
    }

    override fun onFinish() {
        screen.startWalkingActivity()
        AnalyticsTracker.trackEvent(AnalyticsEvent.startWalkingStartedFromTimer, DogListHandler(screen, 1))
    }
}
