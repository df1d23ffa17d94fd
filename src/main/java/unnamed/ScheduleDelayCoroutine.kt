package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the configured delay as the special offer timer's remaining time.
 */
suspend fun scheduleDelay(delayConfig: Ref.LongRef) {
    AppServices.getSpecialOfferTimer().timeLeft.emit(delayConfig.element)
}

/** CountdownTimerTask's launch of [scheduleDelay] for its seconds left; [completion] stands for the continuation the compiled form passed. */
class ScheduleDelayCoroutine(private val timerState: Ref.LongRef, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scheduleDelay(timerState)
}
