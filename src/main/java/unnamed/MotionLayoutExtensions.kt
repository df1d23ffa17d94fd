/*
 * Lets a coroutine wait, with a time limit, for a MotionLayout transition to finish at a given
 * state, through a one-off transition listener.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/** Suspends until the layout reaches [stateId], or [timeoutMillis] pass. */
suspend fun MotionLayout.awaitState(stateId: Int, timeoutMillis: Long) {
    // When the layout is already there, no transition will complete, so waiting would only run out
    // the timeout.
    if (currentState == stateId) return
    // On timeout this returns normally with no error, so callers can't tell arrival from timeout.
    withTimeoutOrNull(timeoutMillis) {
        suspendCancellableCoroutine { cont ->
            val listener = object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionChange(layout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
                override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    // Completions at other states are ignored, and the wait goes on.
                    if (currentId == stateId) {
                        removeTransitionListener(this)
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
            addTransitionListener(listener)
            // Timeout or caller cancellation removes the listener, so it doesn't stay on the
            // layout.
            cont.invokeOnCancellation { removeTransitionListener(listener) }
        }
    }
}
