package unnamed

import android.app.TimePickerDialog
import com.miralix.godog.activity.EditWalkingModeActivity

/** Asks for the length of the edited walking step, as hours and minutes. */
object WalkingDurationDialog {
    fun show(activity: EditWalkingModeActivity) {
        val step = activity.walkingStep
        // A 24-hour time picker doubles as a duration picker: 1:30 means one and a half hours.
        TimePickerDialog(activity, { _, hours, minutes ->
            step.duration = hours * 3600L + minutes * 60L
            activity.updateViews()
        }, (step.duration / 3600).toInt(), (step.duration % 3600 / 60).toInt(), true).show()
    }
}
