package unnamed

import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Snapshot of a walking step's mode, compared to tell whether the editor changed it. */
data class WalkingTypeState(val type: WalkingSession.WalkingStep.Type)
