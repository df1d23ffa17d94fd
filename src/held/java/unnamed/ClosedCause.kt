/*
 * Wraps an optional cause as a failed result; equality and hashing compare only that cause.
 */
package unnamed

internal class ClosedCause(@JvmField val cause: Throwable?) : FailedResult() {
    override fun equals(other: Any?): Boolean = other is ClosedCause && cause == other.cause
    override fun hashCode(): Int = cause?.hashCode() ?: 0
    override fun toString(): String = "Closed($cause)"
}
