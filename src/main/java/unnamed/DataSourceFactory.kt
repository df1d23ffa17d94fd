package unnamed

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import org.chromium.net.CronetEngine

/**
 * Media data sources that fetch over HTTP through [engine]. Cronet's HttpURLConnection blocks the
 * loader thread itself, so [executor] is kept only for callers that hand one in.
 */
class DataSourceFactory(private val engine: CronetEngine, val executor: Executor) : DataSource.Factory {
    override fun createDataSource(): DataSource = CronetDataSource(engine)
}
