/*
 * Reads a body of known length, capping each read at the bytes still owed and ending input at
 * zero. An early end, or a close that leaves bytes undiscarded, stops new exchanges on the
 * carrier.
 */
package unnamed

import java.net.ProtocolException
import java.util.concurrent.TimeUnit

class FixedLengthSource(
    private val codec: Http1ExchangeCodec,
    private var bytesRemaining: Long
) : AbstractSource(codec) {
  init {
    // A zero length ends input at once, before any read.
    if (bytesRemaining == 0L) {
      endOfInput()
    }
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (bytesRemaining == 0L) return -1L
    // For example, with 10 remaining and 8192 asked, at most 10 bytes are read.
    val read = super.read(sink, minOf(bytesRemaining, byteCount))
    if (read == -1L) {
      codec.carrier.noNewExchanges()
      val e = ProtocolException("unexpected end of stream")
      endOfInput()
      throw e
    }
    bytesRemaining -= read
    if (bytesRemaining == 0L) {
      endOfInput()
    }
    return read
  }

  override fun close() {
    if (closed) return

    if (bytesRemaining != 0L &&
        !discard(this, TimeUnit.MILLISECONDS)) {
      codec.carrier.noNewExchanges()
      endOfInput()
    }

    closed = true
  }
}
