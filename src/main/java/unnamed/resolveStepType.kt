package unnamed

import com.miralix.godog.activity.walking.WalkingActivity
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Shows the mode of the running step (walking, running, cycling) under the walk timer. */
fun WalkingActivity.resolveStepType(type: WalkingSession.WalkingStep.Type) {
    bind.awTimeDescription.text = type.toLocalizedCharSequence(this)
}
