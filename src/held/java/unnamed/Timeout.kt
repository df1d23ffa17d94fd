package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class Timeout {
    @JvmField
    var hasDeadline: Boolean = false
    @JvmField
    var deadlineNanos: Long = 0
    @JvmField
    var timeoutNanos: Long = 0

    /** Returns true if a deadline is enabled. */
    open fun hasDeadline(): Boolean = hasDeadline

    /**
     * Returns the [nano time][System.nanoTime] when the deadline will be reached.
     *
     * @throws IllegalStateException if no deadline is set.
     */
    open fun deadlineNanoTime(): Long {
        // deadlineNanos keeps old values after clearDeadline, so the flag must be checked first.
        if (!hasDeadline) throw IllegalStateException("No deadline")
        return deadlineNanos
    }

    /** Sets the time to wait before aborting an operation. */
    open fun timeout(
        timeout: Long,
        unit: TimeUnit,
    ): Timeout {
        // Negative timeouts are rejected; zero is allowed.
        require(timeout >= 0) { "timeout < 0: $timeout" }
        this.timeoutNanos = unit.toNanos(timeout)
        return this
    }

    /** Set a deadline at `deadlineNanoTime` nanoseconds. */
    open fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        this.hasDeadline = true
        this.deadlineNanos = deadlineNanoTime
        return this
    }

    /** Clears the timeout. */
    open fun clearTimeout(): Timeout {
        // Leaves any deadline in place.
        timeoutNanos = 0
        return this
    }

    /** Clears the deadline. */
    open fun clearDeadline(): Timeout {
        // deadlineNanos is kept but ignored while hasDeadline is false.
        this.hasDeadline = false
        return this
    }

    /** Throws InterruptedIOException if the deadline has been reached or if the current thread has been interrupted. */
    @Throws(InterruptedIOException::class)
    open fun throwIfReached() {
        // isInterrupted does not clear the flag, so callers still see the interrupt.
        if (Thread.currentThread().isInterrupted()) {
            throw InterruptedIOException("interrupted")
        }

        // Subtracting before comparing works across nanoTime wraparound; reaching the deadline
        // exactly counts as reached.
        if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw InterruptedIOException("deadline reached")
        }
    }


    companion object {
        @JvmField
        val NONE = NoTimeout()
    }
}
