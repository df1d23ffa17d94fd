/*
 * Forwards writes and flushes to the owner's sink until it is closed, and exposes that sink's
 * timeout through a DelegatingTimeout. Closing detaches the timeout from the owner and sets the
 * owner's state to 3.
 */
package unnamed

import java.io.IOException

class ForwardingSink(private val owner: Connection2) : Sink {

    private val timeout: DelegatingTimeout = DelegatingTimeout((owner.sink as BufferSink).timeout())
    private var closed: Boolean = false

    override fun write(source: Buffer2, byteCount: Long) {
        if (!closed) {
            ByteRangeChecks.checkOffsetAndCount(source.size, 0L, byteCount)
            (owner.sink as BufferSink).write(source, byteCount)
        } else {
            throw IllegalStateException("closed")
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // A flush after close is silently ignored, while a write after close throws.
        if (!closed) {
            (owner.sink as BufferSink).flush()
        }
    }

    override fun timeout(): Timeout = timeout

    override fun close() {
        if (closed) return
        closed = true
        Connection2.detachTimeout(owner, timeout)
        owner.state = 3
    }
}
