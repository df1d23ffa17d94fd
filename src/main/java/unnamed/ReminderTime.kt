package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.miralix.godog.R

/** "Remind later" choices, in the order the details screen's handler reads their ordinals. */
enum class ReminderTime(val textRes: Int) {
    IN_HOUR(R.string.in_hour),
    IN_3_HOURS(R.string.in_3_hours),
    TOMORROW(R.string.tomorrow),
    DAY_AFTER_TOMORROW(R.string.day_after_tomorrow),
}
