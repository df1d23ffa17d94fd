/*
 * Adapts a Buffer to the ByteSource reading calls and turns the buffer's EOFException into
 * IndexOutOfBoundsException, so callers see one kind of out-of-range error. Multi-byte reads loop
 * until the requested length is filled, and close empties the buffer.
 */
package unnamed

import java.io.EOFException
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferBackedSource (val buffer: Buffer) : ByteSource() {

    override fun size(): Int {
        return buffer.size.toInt()
    }

    override fun readByte(): Int {
        try {
            // The mask keeps the result in 0..255, so a stored byte 0xFF comes back as 255 rather
            // than -1.
            return buffer.readByte().toInt() and 0xFF
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }

    }

    override fun read(dest: ByteArray, off: Int, len: Int) {
        var off = off
        var len = len
        // buffer.read may return fewer bytes than asked, so each pass moves off forward and
        // shrinks len by the count read; -1 means the buffer ran out before len reached zero.
        while (len > 0) {
            val read = buffer.read(dest, off, len)
            if (read == -1) {
                throw IndexOutOfBoundsException("EOF trying to read $len bytes")
            }
            len -= read
            off += read
        }
    }

    override fun read(dest: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun skip(bytes: Int) {
        try {
            buffer.skip(bytes.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }

    }

    // Moves the next slen bytes out of this source into a new one
    override fun peek(slen: Int): ByteSource {
        val buffer = Buffer()
        buffer.copyFrom(this.buffer, slen.toLong())
        return BufferBackedSource(buffer)
    }

    @Throws(IOException::class)
    override fun writeTo(out: OutputStream, len: Int) {
        buffer.writeTo(out, len.toLong())
    }

    override fun close() {
        buffer.clear()
    }

}
