package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Builds the coroutine that, after a short pause, reloads the document stored for [clazz]
 * from the server and hands the result to [callback].
 */
fun reloadFromServer(clazz: Class<*>, callback: LoadCallback): suspend CoroutineScope.() -> Unit = {
    if (!isMainThread()) {
        // Off the main thread, MainThreadTask first runs on Main and is awaited; the one-second
        // pause and server fetch follow either way.
        withContext(Dispatchers.Main, MainThreadTask(2, null))
    }
    delay(1000L)
    val source = FetchSource.SERVER
    val path = RemoteStore.documentPath(clazz)
    RemoteStore.instance().a(path).c(source)
        .addOnCompleteListener(LoadCompleteListener(source, path, clazz, callback, 0))
}
