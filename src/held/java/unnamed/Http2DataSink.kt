/*
 * Buffers bytes written to one HTTP/2 stream and sends them as data frames through the stream's
 * connection, limited by the stream's remaining write allowance (writeBytesMaximum minus
 * writeBytesTotal). write, flush and close all drain the buffer through emitFrame, which reserves
 * allowance under the stream's lock and then writes the frame outside it. close marks the last
 * frame as finished, or sends an empty finished frame when nothing is buffered and no error code
 * is set.
 */
package unnamed

import kotlin.math.min

class Http2DataSink(
    val stream: StreamWriter,
    val finished: Boolean
) : Sink {

    var closed = false

    val sendBuffer = Buffer2()

    override fun write(source: Buffer2, byteCount: Long) {
        Util.EMPTY_BYTE_ARRAY
        sendBuffer.write(source, byteCount)
        // Emit frames while at least 16 KiB are buffered.
        while (sendBuffer.size >= 16384L) {
            emitFrame(false)
        }
    }

    fun emitFrame(outFinished: Boolean) {
        var byteCount: Long = 0
        var outFinishedOnLastFrame = false
        synchronized(stream) {
            stream.writeTimeout.enter()
            try {
                // Blocks while the allowance is used up, but stops waiting once the stream is
                // finished, this sink is closed or an error code appears.
                while (stream.writeBytesTotal >= stream.writeBytesMaximum && !finished && !closed && stream.errorCode == null) {
                    stream.waitForIo()
                }
            } finally {
                stream.writeTimeout.exit()
            }
            stream.checkOutNotClosed()
            // Example: maximum 65535, total 60000, 10000 buffered gives a 5535-byte frame, and
            // total becomes 65535.
            byteCount = min(stream.writeBytesMaximum - stream.writeBytesTotal, sendBuffer.size)
            stream.writeBytesTotal += byteCount
            // In that example 4465 bytes stay buffered, so the end flag stays false and close
            // loops again.
            outFinishedOnLastFrame = outFinished && byteCount == sendBuffer.size
        }
        stream.writeTimeout.enter()
        try {
            stream.connection.writeData(
                stream.id,
                outFinishedOnLastFrame,
                sendBuffer,
                byteCount
            )
        } finally {
            stream.writeTimeout.exit()
        }
    }

    override fun close() {
        Util.EMPTY_BYTE_ARRAY
        val noError = synchronized(stream) {
            // A second close returns here and sends nothing.
            if (closed) return
            stream.errorCode == null
        }
        if (!stream.sink.finished) {
            if (sendBuffer.size > 0L) {
                while (sendBuffer.size > 0L) {
                    emitFrame(true)
                }
            } else if (noError) {
                stream.connection.writeData(stream.id, true, null, 0L)
            }
        }
        synchronized(stream) {
            closed = true
        }
        stream.connection.sink.flush()
        stream.cancelStreamIfNecessary()
    }

    override fun timeout(): Timeout {
        return stream.writeTimeout
    }

    override fun flush() {
        Util.EMPTY_BYTE_ARRAY
        synchronized(stream) {
            stream.checkOutNotClosed()
        }
        while (sendBuffer.size > 0L) {
            emitFrame(false)
            stream.connection.sink.flush()
        }
    }
}
