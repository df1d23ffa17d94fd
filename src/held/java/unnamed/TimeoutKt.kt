package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout as kotlinxWithTimeout

internal suspend fun <T> withTimeout(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T
): T {
    // A non-positive timeout throws TimeoutCancellationException at once, without ever starting the block.
    return kotlinxWithTimeout(timeMillis, block)
}
