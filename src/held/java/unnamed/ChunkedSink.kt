/*
 * Writes a body in HTTP chunked transfer encoding onto the connection's buffered sink. Each write
 * becomes a hex length line, the bytes and a CRLF. Close appends the zero-length last chunk,
 * detaches the timeout and sets the connection state to 3.
 */
package unnamed

import java.io.IOException

/** An HTTP body with alternating chunk sizes and chunk bodies.  */
internal class ChunkedSink(val connection: Connection2) : Sink {
    val timeout: DelegatingTimeout = DelegatingTimeout((connection.sink as BufferSink).timeout())
    var closed = false

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        // Skipped because a zero-size chunk would mark the end of the body.
        if (byteCount == 0L) return
        val bufferSink = (connection.sink as BufferSink)
        bufferSink.writeHexadecimalUnsignedLong(byteCount)
        (connection.sink as BufferSink).writeUtf8("\r\n")
        (connection.sink as BufferSink).write(source, byteCount)
        (connection.sink as BufferSink).writeUtf8("\r\n")
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return
        (connection.sink as BufferSink).flush()
    }

    override fun timeout(): Timeout {
        return timeout
    }
    @Synchronized
    override fun close() {
        if (closed) return
        closed = true;
        (connection.sink as BufferSink).writeUtf8("0\r\n\r\n")

            Connection2.detachTimeout(connection, timeout)
            connection.state = 3
    }

}
