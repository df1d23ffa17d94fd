package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the health tab's plain launcher (kind 20), which opens a reminder's details. The
 * details screen stores its changes itself and the tab follows the stored reminders, so the result
 * needs no handling.
 */
class ActivityResultCallback2(private val fragment: ReminderHealthFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
