package unnamed

import java.time.Instant

/** One run of a PollingScheduler: stamps the scheduler's last update and hands the time on. */
class PollingTask(kind: Int, private val block: (Instant) -> Unit, private val owner: PollingScheduler) : Runnable {
    override fun run() {
        val now = Instant.now()
        owner.lastUpdate = now
        block(now)
    }
}
