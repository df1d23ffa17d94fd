package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The after-onboarding offer's countdown in seconds left: TimerWorker ticks it, the timer views show it. */
object OfferTimerState {
    val remainingSeconds = MutableStateFlow(0L)
}
