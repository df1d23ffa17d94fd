/*
 * Maps the checked radio button to a walking-step type, stores it in the activity's walkingStep
 * and then has the activity refresh its views.
 */
package unnamed

import android.widget.RadioGroup

import com.miralix.godog.R
import com.miralix.godog.activity.EditWalkingModeActivity
import com.miralix.godog.data.entity.subcollection.WalkingSession

class WalkingModeCheckListener(private val activity: EditWalkingModeActivity) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Any id other than the three buttons, including -1 when the group's check is cleared,
        // falls back to WALKING.
        val type = when (checkedId) {
            R.id.aewm_walking -> WalkingSession.WalkingStep.Type.WALKING
            R.id.aewm_running -> WalkingSession.WalkingStep.Type.RUNNING
            R.id.aewm_cycling -> WalkingSession.WalkingStep.Type.CYCLING
            else -> WalkingSession.WalkingStep.Type.WALKING
        }
        activity.walkingStep.typeEnum = type
        activity.updateViews()
    }
}
