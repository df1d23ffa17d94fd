package unnamed

import kotlinx.coroutines.CompletableDeferred

/**
 * Every Deferred call goes to completableDeferred. Only await is changed, and the result is passed
 * through defaultHandler.
 */
class ResultChannel(
    val defaultHandler: suspend (Any?) -> Any?,
    val completableDeferred: CompletableDeferred<Any?> = CompletableDeferred()
) : CompletableDeferred<Any?> by completableDeferred {

    // The completed value is passed through the handler before it is returned
    override suspend fun await(): Any? {
        val rawResult = completableDeferred.await()
        return defaultHandler(rawResult)
    }
}
