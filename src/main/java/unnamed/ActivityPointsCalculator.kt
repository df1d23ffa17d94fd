package unnamed

import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Activity points of a walking step: one per whole minute, as for walks logged by hand. */
object ActivityPointsCalculator {
    fun calculate(step: WalkingSession.WalkingStep): Long = step.duration / 60
}
