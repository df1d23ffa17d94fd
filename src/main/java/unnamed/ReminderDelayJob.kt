package unnamed

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

// Suspend block that awaits the given task when launched in a scope.
internal fun reminderDelayJob(task: Task<*>): suspend CoroutineScope.() -> Unit = {
    task.await()
}
