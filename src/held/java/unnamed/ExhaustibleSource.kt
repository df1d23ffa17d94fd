/*
 * Reports the end of the stream once through responseExhausted, on the first -1 read or on a close
 * that comes before it; later reads return -1 without reading.
 */
package unnamed

class ExhaustibleSource(
  source: Source,
) : ForwardingSource(source) {
  var exhausted = false

  override fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }
    if (exhausted) return -1L

    val bytesRead = super.read(sink, byteCount)
    if (bytesRead == -1L) {
      exhausted = true
      responseExhausted()
      return -1L
    }
    return bytesRead
  }

  override fun close() {
    if (closed) return
    if (!exhausted) responseExhausted()
    closed = true
  }
}
