/*
 * Binds a CallRunner's coroutines to this observable's active state: start launches run on the
 * immediate main dispatcher, and stop cancels that job and launches runSuspended if none exists.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallController(priority: Int) : ActiveObservable(priority) {

    var call: CallRunner? = null

    override fun stop() {
        super.stop()

        call?.apply {
            job?.cancel(null)
            job = null

            // runJob is launched at most once, and later stops leave it alone.
            if (runJob == null) {
                runJob =
                    scope.launch { runSuspended() }
            }
        }
    }

    override fun start() {
        super.start()

        call?.let { call ->
            val nonNullJob = call.job

            // Throws IllegalStateException if start runs twice without a stop that clears job.
            check(nonNullJob == null) { "Cancel call cannot happen without a maybeRun" }

            call.job = call.scope.launch(Dispatchers.Main.immediate) { call.run() }
        }
    }

    suspend fun release() {
        // Intentionally empty.
    }
}
