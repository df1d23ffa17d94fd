/*
 * Exposes source as an InputStream: each read throws IOException when source.c is set, and when
 * source.b_2.b_2 is zero calls source.a.P with 8192, returning -1 if that yields -1.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

class BufferedSourceInputStream(val source: Tr0) : InputStream() {

    
    override fun read(): Int {
        if (source.c) throw IOException("closed")
        if (source.b_2.b_2 == 0L) {
            if (source.a.P(source.b_2, 8192L) == -1L) return -1
        }
        // Masking with 0xff maps the signed byte into 0..255, so byte -1 returns 255, not the
        // end-of-stream -1.
        return source.b_2.readByte().toInt() and 0xff
    }

    
    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        if (source.c) throw IOException("closed")
        H7.c(data.size.toLong(), offset.toLong(), byteCount.toLong())
        if (source.b_2.b_2 == 0L) {
            if (source.a.P(source.b_2, 8192L) == -1L) return -1
        }
        return source.b_2.read(data, offset, byteCount)
    }

    
    override fun available(): Int {
        if (source.c) throw IOException("closed")
        return minOf(source.b_2.b_2, Integer.MAX_VALUE.toLong()).toInt()
    }

    override fun close() = source.close()

    override fun toString() = "${source}.inputStream()"
}
