/*
 * Connects Glide's URL loading to the Cronet executor. The loader accepts every GlideUrl and gives
 * each load a Fetcher. The Fetcher opens the request, hands the body to Glide in the form this
 * entry's kind selects, and keeps the connection so that cleanup and cancel can disconnect it.
 */
package unnamed

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.ByteBuffer
import org.chromium.net.CronetEngine

/**
 * Glide loader factory for web images over Cronet: kind 1 hands Glide an InputStream, kind 0 a
 * ByteBuffer of the whole body.
 */
class CronetRegistryEntry<T : Any>(private val calls: CronetCallFactory, private val kind: Int) :
    ModelLoaderFactory<GlideUrl, T> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, T> = object : ModelLoader<GlideUrl, T> {
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, Fetcher(model))

        // Accepts any URL; no scheme or host is checked.
        override fun handles(model: GlideUrl) = true
    }

    override fun teardown() = Unit

    private inner class Fetcher(private val url: GlideUrl) : DataFetcher<T> {
        private var connection: HttpURLConnection? = null

        @Suppress("UNCHECKED_CAST")
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in T>) {
            try {
                val conn = calls.executor.open(url).also { connection = it }
                // A non-2xx status becomes an HttpException carrying the code. The catch below
                // passes it to onLoadFailed, like any other failure.
                if (conn.responseCode !in 200..299) throw HttpException(conn.responseMessage, conn.responseCode)
                val body = conn.inputStream
                // Kind 1 hands over the open stream for Glide to read. Any other kind reads the
                // whole body into memory, closes the stream and wraps the bytes.
                callback.onDataReady((if (kind == 1) body else ByteBuffer.wrap(body.use { it.readBytes() })) as T)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            connection?.disconnect()
        }

        override fun cancel() = cleanup()

        @Suppress("UNCHECKED_CAST")
        override fun getDataClass(): Class<T> = (if (kind == 1) InputStream::class.java else ByteBuffer::class.java) as Class<T>

        override fun getDataSource() = DataSource.REMOTE
    }
}
