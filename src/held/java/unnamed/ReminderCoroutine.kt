package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine block that suspends until the given value has completed.
fun reminderCoroutineBlock(awaitable: Awaitable): suspend CoroutineScope.() -> Unit = {
    awaitCompletion(awaitable)
}
