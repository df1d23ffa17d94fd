/*
 * Serves an HTTP/1.1 chunked body from the exchange's source, never handing out more than what is
 * left of the current chunk. Between chunks it parses the hex size line. Once the zero-size chunk
 * arrives, reads return -1 and the connection's input is ended.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class ChunkedSource(
    val exchange: Connection2,
    val url: HttpUrlHolder,
) : ForwardingSource(exchange) {
    /**
     * This is -1 until the first size line is read, then the bytes left in the current chunk. Both
     * -1 and 0 make the next read parse a size line.
     */
    var bytesRemaining = -1L
    var hasMoreChunks = true

    override fun close() {
        if (closed) return
        // If unread chunks cannot be discarded, the connection is marked so that no new exchanges
        // use it.
        if (hasMoreChunks && !discard(TimeUnit.MILLISECONDS)) {
            exchange.connection.noNewExchanges()
            endOfInput()
        }
        closed = true
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (!hasMoreChunks) return -1L

        if (bytesRemaining == 0L || bytesRemaining == -1L) {
            readChunkSize()
            if (!hasMoreChunks) return -1L
        }

        // The read is capped at the chunk's remainder so chunk data never runs into the next size
        // line. For example, asking for 8192 with 100 left reads at most 100.
        val read = super.read(sink, minOf(byteCount, bytesRemaining))
        if (read == -1L) {
            exchange.connection.noNewExchanges()
            val e = ProtocolException("unexpected end of stream")
            endOfInput()
            throw e
        }
        bytesRemaining -= read
        return read
    }

    // Reads the next chunk size line; after the last chunk the trailers are read as well
    private fun readChunkSize() {
        // After the first chunk, the line break that ends the previous chunk's data has to be
        // consumed first.
        if (bytesRemaining != -1L) {
            exchange.source.readUtf8LineStrict()
        }

        try {
            bytesRemaining = exchange.source.readHexadecimalUnsignedLong()
            val extensions = exchange.source.readUtf8LineStrict().trim()
            // For example, "1a;x=y" gives 26 with extensions ";x=y", while "1a x" is rejected.
            if (bytesRemaining < 0L || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                throw ProtocolException(
                    "expected chunk size and optional extensions" +
                            " but was \"$bytesRemaining$extensions\"",
                )
            }
        } catch (e: NumberFormatException) {
            throw ProtocolException(e.message)
        }

        if (bytesRemaining == 0L) {
            hasMoreChunks = false
            exchange.trailers = exchange.finder.readHeaders()
            CookieJarBridge.receiveHeaders(exchange.responseBody!!.cookieJar, url, exchange.trailers!!)
            endOfInput()
        }
    }
}
