/*
 * Helpers for resuming a continuation with a task's outcome. dispatchResume turns the taken state
 * into a failure result when it holds an exception, and into the success value otherwise.
 */
package unnamed

object CoroutineUtils {
    fun isActiveState(mode: Int): Boolean = mode == 1 || mode == 2

    fun dispatchResume(task: CancellableState, delegate: Continuation2, undispatched: Boolean) {
        val state = task.takeState()
        val exception = task.getExceptionalResult(state)
        val result = if (exception != null) FailureResults.createFailure(exception) else task.getSuccessfulResult(state)

        if (undispatched) {
            delegate as DispatchedContinuation<*>

            val continuation = delegate.e

            val context = continuation.context

            // On the undispatched path, the continuation's thread context is installed before
            // resuming and restored in finally, even if resumeWith throws. If an undispatched
            // completion exists, the context is restored only when its clearThreadContext returns
            // true.
            val oldValue = ThreadContextSupport.updateThreadContext(context, delegate.g)

            val undispatchedCompletion = if (oldValue != ThreadContextSupport.NO_THREAD_ELEMENTS) Navigator.updateUndispatchedCompletion(continuation, context, oldValue) else null

            try {
                continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextSupport.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }
}
