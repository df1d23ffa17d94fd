/*
 * Wraps a slice of a byte array as a request body. It reports the stored media type and length,
 * and writeTo copies contentLength bytes starting at offset into the sink.
 */
package unnamed

internal class ByteArrayRequestBody(
    @JvmField val contentType: MediaType?,
    @JvmField val contentLength: Int,
    @JvmField val content: ByteArray,
    @JvmField val offset: Int,
    ) : ViewUtils() {

    override fun contentType(): MediaType? = this.contentType

    override fun contentLength(): Long = this.contentLength.toLong()

    override fun writeTo(sink: BufferSink) {
        sink.write(
            this.content,
            this.offset,
            this.contentLength,
        )
    }

}
