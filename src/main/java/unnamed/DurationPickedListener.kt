package unnamed

import com.miralix.godog.activity.EditWalkingModeActivity

/**
 * Takes the time picked in the step editor's duration dialog ([kind] 2 is the decompiled variant
 * tag) as the step's duration in seconds, and shows it.
 */
class DurationPickedListener(private val activity: EditWalkingModeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val time = value as TimeOfDay
        activity.walkingStep.duration = time.toSeconds()
        activity.updateViews()
    }
}
