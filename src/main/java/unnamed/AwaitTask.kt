package unnamed

import com.google.android.gms.tasks.Task
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.tasks.await

/** Waits for task: ResetSuccess of its result, or an ErrorEvent carrying its failure. */
suspend fun awaitTask(task: Task<*>): ResetResult = try {
    ResetSuccess(task.await())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ErrorEvent(errorMessage = e.localizedMessage, exception = e)
}
