/*
 * Runs block on a new DispatchQueue, hands the queue's dispatcherState, the caller's Job, source
 * and minState to a LifecycleObserverBinding, and detaches that binding in finally, whether block
 * returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private suspend fun <T> whenStateAtLeast(
    source: DataSource,
    minState: LifecycleState,
    block: suspend CoroutineScope.() -> T
): T = coroutineScope {
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val senderDispatcher = DispatchQueue()

    val observer = LifecycleObserverBinding(
        source,
        minState,
        senderDispatcher.dispatcherState,
        job
    )

    try {
        withContext(senderDispatcher, block)
    } finally {
        observer.detach()
    }
}
