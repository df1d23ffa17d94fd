package unnamed

import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Orders walking steps by start time, earliest first. */
class WalkingStepComparator : Comparator<WalkingSession.WalkingStep> {
    override fun compare(a: WalkingSession.WalkingStep, b: WalkingSession.WalkingStep): Int =
        a.startTime.compareTo(b.startTime)
}
