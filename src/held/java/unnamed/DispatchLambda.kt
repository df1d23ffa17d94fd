/*
 * Packs several small callbacks into one one-argument function and picks the behaviour by kind.
 * Kind 0 completes a future completer from a finished job's outcome, and kind 1 removes a pending
 * runnable from a dispatcher's handler. Kind 2 handles a login activity result, and any other kind
 * stores the mapped argument into a holder. Target and argument are cast for each kind, so a pair
 * that does not match the kind fails with a ClassCastException when invoked.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CancellationException

internal class DispatchLambda(val kind: Int, val target: Any?, val argument: Any?) : AbstractLambda(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Forwards the outcome of the finished job to the future completer
                val cause = p1 as Throwable?
                val completer = target as FutureCompleter
                if (cause != null) {
                    // Cancellation cancels the underlying future with interruption instead of
                    // recording it as an exception.
                    if (cause is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        // Tag and futures are cleared only when this call actually completed the
                        // future; if it was already done, they stay as they were.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(cause)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    // A null cause means normal completion, so the deferred's finished value is
                    // read and set as the future's result.
                    val value = (argument as DeferredValue).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            1 -> (target as DispatcherContext).handler.removeCallbacks(argument as Runnable)
            2 -> {
                val result = p1 as ActivityOutcome
                // -1 is Activity.RESULT_OK; on success the result goes to the callback handler
                // under the login request code, otherwise the hosting activity is closed.
                if (result.resultCode == -1) {
                    (target as LoginScreen).getCallbackHandler()
                        .handleActivityResult(RequestCodeKind.Login.requestCode(), result.resultCode, result.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
            }
            else -> (target as SpotlightHolder).value = (argument as (Any?) -> Any?).invoke(p1)
        }
    }
}
