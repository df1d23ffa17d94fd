/*
 * Holds the state for reporting full drawing: an executor, a callback, a ready flag, a lock object
 * and a pending-callback list, all empty at first.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.Executor

class FullyDrawnReporter(
    executor: Up,
    reportFullyDrawn: o0,
) {
    private var executor: Executor? = null

    private var onFullyDrawn: (() -> Unit)? = null

    private var ready = false
    private val lock = Any()
    private val pendingCallbacks = ArrayList<Any>()
}
