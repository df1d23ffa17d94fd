/*
 * Runs one of three jobs, chosen by mode, when the task fires, and returns a value in nanoseconds
 * to the runner. Mode 0 sends a ping through the session's writer. Mode 1 scans a pool for its
 * longest-idle connection and either evicts it or reports how long to wait. Any other mode invokes
 * the target as a no-argument function.
 */
package unnamed

import java.io.IOException

/** A task that, depending on [mode], pings a session, cleans up a connection pool or runs a block. */
class NamedTask : jK0 {
    @JvmField
    val mode: Int

    @JvmField
    val target: Any

    constructor(name: String, mode: Int, target: Any) : super(name, true) {
        this.mode = mode
        this.target = target
    }

    /**
     * This pool-cleanup form fixes the mode at 1, so a() runs the eviction scan.
     */
    constructor(pool: IdleConnectionPool, name: String) : super(name, true) {
        mode = 1
        target = pool
    }

    override fun a(): Long {
        when (mode) {
            0 -> {
                val session = target as Http2Session
                try {
                    session.writer.ping(2, false, 0)
                } catch (e: IOException) {
                    session.fail(e)
                }
                return -1L
            }
            1 -> {
                val pool = target as IdleConnectionPool
                val now = System.nanoTime()
                var longestIdleNanos = Long.MIN_VALUE
                var longestIdleConnection: PooledConnection? = null
                var idleCount = 0
                var inUseCount = 0
                for (connection in pool.connections) {
                    synchronized(connection) {
                        // Each connection is counted under its own lock, so its active calls and
                        // idleAtNanos are read together.
                        if (pool.countActiveCalls(connection, now) > 0) {
                            inUseCount++
                        } else {
                            idleCount++
                            val idleNanos = now - connection.idleAtNanos
                            if (idleNanos > longestIdleNanos) {
                                longestIdleConnection = connection
                                longestIdleNanos = idleNanos
                            }
                        }
                    }
                }
                val keepAliveNanos = pool.keepAliveNanos
                // Example: with a keep-alive of 300 s, a longest idle time of 100 s and two idle
                // connections within the limit, the wait is 200 s. With no idle connections but
                // some in use, the wait is the full keep-alive.
                if (longestIdleNanos < keepAliveNanos && idleCount <= pool.maxIdleConnections) {
                    // Nothing to evict yet: report how long to wait before the next check
                    return when {
                        idleCount > 0 -> keepAliveNanos - longestIdleNanos
                        inUseCount > 0 -> keepAliveNanos
                        else -> -1L
                    }
                }
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    if (!connection.activeCalls.isEmpty()) return 0L
                    // If the sum no longer equals now, the connection's idle time changed after
                    // the scan, so it is left in place and 0 is returned.
                    if (connection.idleAtNanos + longestIdleNanos != now) return 0L
                    connection.closedForReuse = true
                    pool.connections.remove(connection)
                }
                // The socket is closed outside the lock. Once the pool holds no connections, its
                // queued cleanup tasks are cancelled.
                IoUtils.closeQuietly(connection.socket!!)
                if (pool.connections.isEmpty()) {
                    pool.cleanupQueue.cancelTasks()
                }
                return 0L
            }
            else -> {
                (target as Function0<*>).invoke()
                return -1L
            }
        }
    }
}
