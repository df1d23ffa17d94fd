/*
 * Builds a reminder-added dialog from an icon, styled text and a background colour parsed from a
 * hex string, with an empty dismiss action.
 */
package unnamed

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R

object ReminderAddedHelper {

    @JvmStatic
    fun showReminderAddedMessage(activity: FragmentActivity) {
        ReminderDialog2(
            activity,
            R.drawable.ic_calendar_for_dialog,
            activity.getStyledText(R.string.reminder_added_to_history),
            Color.parseColor("#F9E2E0")
        ).setDismissAction {}
    }

}
