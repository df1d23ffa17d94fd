/*
 * Reads a header block that spans HTTP/2 continuation frames and returns only payload bytes,
 * consuming the frame headers between them. The public fields track the current frame; when
 * remaining hits zero, read skips that frame's padding and parses the next header.
 */
package unnamed

import java.io.IOException
import java.util.logging.Level

class ContinuationSource constructor(@JvmField val source: BufferedSource) : ReadableSource {

    @JvmField
    var length = 0

    @JvmField
    var flags = 0

    @JvmField
    var streamId = 0

    @JvmField
    var remaining = 0

    @JvmField
    var padding = 0

    /**
     * streamId must already hold the block's stream id, since each new header is checked against
     * it. When flag bit 4 was set on the last header, the block ends and -1 is returned.
     */
    override fun read(sink: Buffer, byteCount: Long): Long {
        while (true) {
            if (remaining == 0) {
                source.skip(padding.toLong())
                padding = 0
                if (flags and 4 != 0) return -1L
                val previousStreamId = streamId
                remaining = readMedium(source)
                length = remaining
                val type = source.readByte().toInt() and 0xff
                flags = source.readByte().toInt() and 0xff
                if (Http2Reader.logger.isLoggable(Level.FINE)) Http2Reader.logger.fine(
                    Http2.formatHeader(true, streamId, length, type, flags)
                )
                streamId = source.readInt() and 0x7fffffff
                if (type != 9) {
                    throw IOException("$type != TYPE_CONTINUATION")
                }
                if (streamId != previousStreamId) {
                    throw IOException("TYPE_CONTINUATION streamId changed")
                }
            } else {
                // With byteCount 8192 and remaining 100, at most 100 bytes are read; if 60 arrive,
                // 40 remain for the next call.
                val read = source.read(sink, Math.min(byteCount, remaining.toLong()))
                if (read == -1L) return -1
                remaining -= read.toInt()
                return read
            }
        }
    }

    override fun timeout(): Timeout = source.timeout()

    override fun close() {}
}
