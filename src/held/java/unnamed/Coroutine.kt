/*
 * A coroutine that is at once its own job, its continuation and its scope. Construction links it
 * under the parent's job, and start runs the block in one of four ways. Each result comes back
 * through resumeWith, which wraps a failure as CompletedFailure and moves the job towards
 * completion. onCompletionResult splits a final value between the onSuccess and onCancelled hooks,
 * which subclasses override.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletionHandlerException

abstract class Coroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean
) : JobHandle(active), Continuation2<T>, CoroutineScope {

    init {
        // Reads the parent's job from the context so this job is joined under it; a context
        // without one gives null.
        initParentJob(parentContext[Singletons.JOB_KEY] as CoroutineJob?)
    }

    /**
     * Set after init has run: the parent's context with this coroutine added, and coroutineContext
     * returns this same object.
     */
    final override val context: CoroutineContext = parentContext + this

    final override val coroutineContext: CoroutineContext get() = context

    final override fun cancellationExceptionMessage(): String = "${this::class.java.simpleName} was cancelled"

    override val isActive: Boolean
        get() = super.isActive

    override val stateString: String
        get() = super.stateString

    final override fun handleException(exception: CompletionHandlerException) {
        ExceptionHandling.handleCoroutineException(context, exception)
    }

    final override fun onCompletionResult(value: Any?) {
        if (value is CompletedFailure) {
            // The handled flag is read through its field updater, and any nonzero value counts as
            // already handled.
            onCancelled(value.cause, CompletedFailure.handledUpdater.get(value) != 0)
        } else
            onSuccess(value)
    }

    open fun onSuccess(value: Any?) {}

    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    fun start(start: CoroutineStart, receiver: Coroutine<*>, block: Function2<Any?, Any?, Any?>) {
        // Ordinal 0 starts cancellably, 1 does nothing here, 2 creates and resumes the block at
        // once, and 3 runs it in the calling thread.
        when (start.ordinal) {
            0 -> CancellableStarts.startCoroutineCancellable(block, receiver, this)

            1 -> {
                // started lazily
            }

            // Creates the continuation, passes it through intercepted and resumes it with Unit to
            // begin the block.
            2 -> IntrinsicsHelper.intercepted(IntrinsicsHelper.createCoroutineUnintercepted(this, receiver, block))
                .resumeWith(Unit)

            3 -> {
                // Runs the block in the current thread until its first suspension.
                val result = try {
                    val context = this.context
                    // The thread context is switched before the block runs and restored in
                    // finally, even when the block throws.
                    val oldValue = ThreadContexts.updateThreadContext(context, null)
                    try {
                        // A block that is not a BaseContinuation is wrapped first; otherwise it is
                        // invoked directly, with this as its completion.
                        if (block !is BaseContinuation) {
                            IntrinsicsHelper.wrapWithContinuationImpl(this, receiver, block)
                        } else {
                            block.invoke(receiver, this)
                        }
                    } finally {
                        ThreadContexts.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw during the first run completes the coroutine with that failure
                    // instead of escaping from start.
                    resumeWith(Failures.createFailure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the block will resume this later; any other value is
                // its finished result.
                if (result !== CoroutineState.COROUTINE_SUSPENDED) {
                    resumeWith(result)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    final override fun resumeWith(result: Any?) {
        val exception = Outcome.exceptionOrNull(result)
        val state = makeCompletingOnce(if (exception != null) CompletedFailure(exception, false) else result)
        // While completion waits for children, afterResume is skipped; in every other case it gets
        // the new state.
        if (state === JobMarkers.COMPLETING_WAITING_CHILDREN) {
            return
        }
        afterResume(state)
    }
}
