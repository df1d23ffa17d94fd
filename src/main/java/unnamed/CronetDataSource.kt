/*
 * Streams media bytes for ExoPlayer over an HttpURLConnection taken from the Cronet engine. open
 * requests the asked byte range, checks the status and returns the number of bytes to expect. read
 * then pulls from the stream that open stored, so open must come first. close releases the stream
 * and the connection and ends the transfer that open started.
 */
package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.common.io.ByteStreams
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import org.chromium.net.CronetEngine

internal class CronetDataSource(private val engine: CronetEngine) : BaseDataSource(true) {
    private var connection: HttpURLConnection? = null
    private var stream: InputStream? = null
    private var uri: Uri? = null
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val conn = engine.openConnection(URL(dataSpec.uri.toString())) as HttpURLConnection
        connection = conn
        // The end of a Range is inclusive, so position 100 with length 50 gives "bytes=100-149".
        // With no length the end stays empty, which asks for an open range. Position 0 with no
        // length sends no Range header at all.
        val end = if (dataSpec.length == C.LENGTH_UNSET.toLong()) "" else "${dataSpec.position + dataSpec.length - 1}"
        if (dataSpec.position != 0L || end.isNotEmpty()) conn.setRequestProperty("Range", "bytes=${dataSpec.position}-$end")
        // These headers are set after the range, so a header named Range here replaces the one
        // built above.
        dataSpec.httpRequestHeaders.forEach { (k, v) -> conn.setRequestProperty(k, v) }
        val code = conn.responseCode
        // A failing status throws before opened is set. close still disconnects the connection but
        // reports no transfer end.
        if (code !in 200..299) throw IOException("HTTP $code for ${dataSpec.uri}")
        val input = conn.inputStream
        // A server that ignores Range answers 200 from byte 0: skip up to the asked position.
        if (code == 200 && dataSpec.position > 0) ByteStreams.skipFully(input, dataSpec.position)
        stream = input
        opened = true
        transferStarted(dataSpec)
        if (dataSpec.length != C.LENGTH_UNSET.toLong()) return dataSpec.length
        val total = conn.contentLengthLong
        // A 200 reply carries the whole body, so the skipped prefix is subtracted: 1000 bytes from
        // position 100 leaves 900. A 206 length already covers only the range.
        return if (total < 0) C.LENGTH_UNSET.toLong() else if (code == 200) total - dataSpec.position else total
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val read = stream!!.read(buffer, offset, length)
        if (read == -1) return C.RESULT_END_OF_INPUT
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        try {
            stream?.close()
        } finally {
            stream = null
            connection?.disconnect()
            connection = null
            if (opened) {
                opened = false
                transferEnded()
            }
        }
    }
}
