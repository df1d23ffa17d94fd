/*
 * Wraps a Command callback beside a finished flag that always stays false.
 */
package unnamed

class CallbackHolder(val callback: Command) {
    val finished: Boolean = false
}
