/*
 * Builds an HttpURLConnection from the Cronet engine for a Glide URL and copies Glide's headers
 * onto it. The request is sent only when the caller reads the response.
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

/** Opens image requests as HttpURLConnections served by the app's Cronet engine. */
class CronetRequestExecutor(private val engine: CronetEngine, val kind: Int) {
    fun open(url: GlideUrl): HttpURLConnection =
        (engine.openConnection(URL(url.toStringUrl())) as HttpURLConnection).apply {
            // A header name that is already set is overwritten by the later value.
            url.headers.forEach { (k, v) -> setRequestProperty(k, v) }
        }
}
