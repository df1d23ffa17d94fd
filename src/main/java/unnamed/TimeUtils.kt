package unnamed

import java.time.Instant

object TimeUtils {
    /**
     * Now in epoch seconds, the unit walking steps store; with [withFraction] false the seconds are
     * whole, as in WalkingStep's default start time.
     */
    fun now(withFraction: Boolean): Double {
        val now = Instant.now()
        return if (withFraction) now.toEpochMilli() / 1000.0 else now.epochSecond.toDouble()
    }
}
