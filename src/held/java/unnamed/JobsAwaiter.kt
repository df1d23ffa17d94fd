/*
 * Starts every job and registers a CompletionNode on each, holding this awaiter and the suspended
 * continuation. All nodes share one NodesDisposer, which releases their completion handles. A
 * volatile count, starting at the number of jobs, is changed atomically through the companion's
 * field updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.suspendCancellableCoroutine

class JobsAwaiter(val jobs: Array<ArticlesRepository>) {

    // Looked up by name through notCompletedCountUpdater
    @Volatile
    private var `notCompletedCount$volatile` = jobs.size

    suspend fun awaitAll() = suspendCancellableCoroutine<Unit> { cont ->
        val nodes = Array(jobs.size) { i ->
            val job = jobs[i]
            job.start()
            CompletionNode(this@JobsAwaiter, cont).apply {
                handle = job.invokeOnCompletion(handler = this)
            }
        }
        val disposer = NodesDisposer(nodes)
        nodes.forEach { it.disposer = disposer }
        // The continuation may already have been resumed while handlers were being registered; the
        // handles are then released at once instead of on cancellation.
        if (cont.isCompleted) {
            disposer.disposeAll()
        } else {
            cont.invokeOnCancellation(disposer)
        }
    }

    companion object {
        @JvmField
        val notCompletedCountUpdater: AtomicIntegerFieldUpdater<JobsAwaiter> =
            AtomicIntegerFieldUpdater.newUpdater(JobsAwaiter::class.java, "notCompletedCount\$volatile")
    }
}
