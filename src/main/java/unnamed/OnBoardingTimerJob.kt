/*
 * Seeds the special-offer countdown with the seconds left in a one-hour window and then passes
 * every update to the view. For example, a start 1000 seconds ago emits 2600; a start more than an
 * hour ago emits a negative value.
 */
package unnamed

import com.miralix.godog.view.AfterOnBoardingTimerView
import java.time.Duration
import java.time.Instant

class OnBoardingTimerJob(private val view: AfterOnBoardingTimerView) {
    suspend fun run() {
        // Init current timer state and subscribe to further updates
        AppServices.getSpecialOfferTimer().timeLeft.emit(3600L - Duration.between(AppPreferences.afterOnboardingTimerStart, Instant.now()).seconds)
        AppServices.getSpecialOfferTimer().timeLeft.collect(StateCollector(view, 1))
    }
}
