/*
 * Declares an abstract dispatcher that is also Closeable and exposes its Executor; its Key
 * resolves it through BaseDispatcher.Key by a safe cast.
 */
package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

import kotlin.coroutines.AbstractCoroutineContextKey

abstract class CloseableDispatcher : BaseDispatcher(), Closeable {
    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractCoroutineContextKey<BaseDispatcher, CloseableDispatcher>(
        BaseDispatcher.Key,
        { it as? CloseableDispatcher },
    )

    abstract val executor: Executor
}
