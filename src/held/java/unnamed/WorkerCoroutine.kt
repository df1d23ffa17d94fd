/*
 * Runs a CoroutineWorker's doWork and completes its future with the result, or with any thrown
 * error.
 */
package unnamed

import androidx.work.CoroutineWorker

class WorkerCoroutine(val worker: CoroutineWorker) {

    suspend fun run() {
        try {
            val result = worker.doWork()
            worker.future.set(result)
        } catch (e: Throwable) {
            worker.future.setException(e)
        }
    }
}
