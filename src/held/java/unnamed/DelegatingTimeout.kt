/*
 * A Timeout whose every method forwards to delegate, a mutable field, so swapping delegate
 * redirects all timing checks. Methods that return a Timeout return the delegate's result, not
 * this wrapper.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

class DelegatingTimeout(@JvmField var delegate: Timeout) : Timeout() {
    @Throws(InterruptedIOException::class)
    override fun throwIfReached() {
        delegate.throwIfReached()
    }

    override fun deadlineNanoTime(): Long {
        return delegate.deadlineNanoTime()
    }

    override fun deadline(deadlineNanoTime: Long): Timeout {
        return delegate.deadline(deadlineNanoTime)
    }

    override fun hasDeadlineSet(): Boolean {
        return delegate.hasDeadlineSet()
    }

    override fun clearDeadline(): Timeout {
        return delegate.clearDeadline()
    }

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return delegate.timeout(timeout, unit)
    }

    override fun clearTimeout(): Timeout {
        return delegate.clearTimeout()
    }
}
