package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Coroutine block that suspends until the given value has completed.
fun reminderCoroutineBlock(awaitable: Deferred<*>): suspend CoroutineScope.() -> Unit = {
    awaitable.await()
}
