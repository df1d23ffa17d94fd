/*
 * A Result variant that carries the Throwable stored as finalException.
 */
package unnamed

class FailedResult(val finalException: Throwable) : Result()
