/*
 * Rejects each incoming stream by closing it with a REFUSED_STREAM error code.
 */
package unnamed

class RefusedStreamHandler : StreamHandler() {
    override fun onStream(stream: StreamWriter) {
        stream.close(StreamErrorCode.REFUSED_STREAM, null)
    }

}
