package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout as kotlinxWithTimeout

internal suspend fun <T> withTimeout(
    timeMillis: Long,
    block: suspend CoroutineScope.() -> T
): T {
    // A non-positive timeout throws at once, without ever starting the block.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    return kotlinxWithTimeout(timeMillis, block)
}
