/*
 * Packs five callbacks into one function object. kind picks the branch, and target is cast to the
 * type that branch expects, so a kind paired with the wrong target fails with ClassCastException.
 */
package unnamed

import android.view.View
import java.util.concurrent.CancellationException

class MultiActionFunction1(val target: Any?, val kind: Int) : AbstractLambda(1), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val entry = p0 as Map.Entry<*, *>
                val f = this.target as Collection<*>
                val value = entry.value as View
                return DateRangeUtils.contains(f, ViewTransitionHelper.getTransitionName(value))
            }

            1 -> {
                val e = p0 as Throwable?
                val f = this.target as AndroidBridge
                if (e == null) {
                    // With no error, require throws IllegalArgumentException unless the future is
                    // already done.
                    require(f.future.isDone)
                } else if (e is CancellationException) {
                    f.future.cancel(true)
                } else {
                    // Unwraps one level: an exception with a cause completes the future with that
                    // cause, and one without a cause completes it with itself.
                    f.future.completeExceptionally(e.cause ?: e)
                }
                return Unit
            }

            2 -> {
                (this.target as ResumableContinuation<Any?>).resumeWith(Result.success(Unit))
                return Unit
            }

            3 -> {
                (this.target as Releasable).release()
                return Unit
            }

            else -> {
                val error = p0 as Throwable?
                if (error != null) {
                    (this.target as ResourceHolder).events.send(FailedResult(error))
                }
                // Runs whether or not an error was sent. It removes the cache entry keyed by the
                // file's absolute path while holding the shared lock.
                synchronized(ResourceHolder.lock) {
                    ResourceHolder.cache.remove((this.target as ResourceHolder).file().absolutePath)
                }
                return Unit
            }
        }
    }
}
