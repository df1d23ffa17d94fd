/*
 * Runs PollingTask at a fixed rate on a lazily created single-thread, lowest-priority executor.
 * The started flag makes repeated start calls schedule only once. Kind 1 instead fills the fields
 * with a lock object, a map and a set. start casts executor to Lazy and lastUpdate to Instant, so
 * it works only for other kinds.
 */
package unnamed

import java.io.Serializable
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PollingScheduler(kind: Int) {
    @Volatile
    @JvmField
    var started: Boolean = false
    @JvmField
    val executor: Any
    @JvmField
    var lastUpdate: Serializable
    @JvmField
    var task: Any? = null

    init {
        when (kind) {
            1 -> {
                executor = Any() // a plain lock object
                task = LinkedHashMap<Any?, Any?>()
                lastUpdate = LinkedHashSet<Any?>()
            }
            else -> {
                executor = lazy(LazyThreadSafetyMode.NONE) {
                    Executors.newSingleThreadScheduledExecutor {
                        Thread(it).apply {
                            priority = Thread.MIN_PRIORITY
                        }
                    }

                }
                lastUpdate = Instant.EPOCH
            }
        }
    }

    fun start(runnable: (Instant) -> Unit, delayUnit: TimeUnit) {
        if (!started) {
            // EPOCH means the scheduler has never started, so lastUpdate is set only on the first
            // start; stop leaves it unchanged.
            if ((lastUpdate as Instant) == Instant.EPOCH) {
                lastUpdate = Instant.now()
            }
            // With delayUnit SECONDS, the first run comes after 1 s and then every 1 s.
            task = ((executor as Lazy<*>).value as ScheduledExecutorService).scheduleAtFixedRate(PollingTask(23, runnable, this),
                FIXED_DELAY,
                FIXED_DELAY,
                delayUnit
            )
            started = true
        }
    }

    /** Cancels the periodic task; a later start schedules a new one. */
    fun stop() {
        (task as? ScheduledFuture<*>)?.cancel(false)
        started = false
    }

    companion object {
        private const val FIXED_DELAY = 1L

        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // A null closeable is skipped; any Exception from close is rethrown wrapped in a
            // RuntimeException.
            try {
                closeable?.close()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
