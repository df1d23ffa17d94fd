/*
 * invoke suspends the calling coroutine until WaitTask, used as the withContext block, finishes;
 * the scope argument is never read.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** MainActivity's start: runs [WaitTask] on the default dispatcher. */
class WaitingCoroutine(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default, WaitTask(2, null))
    }
}
