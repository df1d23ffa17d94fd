/*
 * A read result that carries the throwable which made the read fail.
 */
package unnamed

class ReadFailure(val readException: Throwable) : ReadResult()
