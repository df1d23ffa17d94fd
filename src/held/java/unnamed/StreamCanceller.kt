/*
 * Cancels one stream of a connection as a named entry: execute sends a CANCEL reset for the stream
 * ID, then removes that ID from the connection's stream table.
 */
package unnamed

import java.io.IOException

class StreamCanceller : NamedEntry {

    val connection: StreamConnection
    val streamId: Int
    val headers: List<String>

    constructor(name: String, connection: StreamConnection, streamId: Int, headers: List<String>) : super(name, true) {
        this.connection = connection
        this.streamId = streamId
        this.headers = headers
    }

    constructor(name: String, connection: StreamConnection, streamId: Int, headers: List<String>, additionalHeaders: Boolean) : super(name, true) {
        this.connection = connection
        this.streamId = streamId
        this.headers = headers
    }

    override fun execute(): Long {
        try {
            connection.writer.rstStream(streamId, ErrorCode.CANCEL)
            synchronized(connection) {
                connection.streams.remove(streamId)
            }
        } catch (_: IOException) {
        }
        return -1L
    }
}
