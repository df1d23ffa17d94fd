package unnamed

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.miralix.godog.R

object ReminderDialogs {

    /** The message over [activity] that a reminder of [category] (its kind's name) was created. */
    fun createdDialog(activity: FragmentActivity, category: String): ReminderDialog2 =
        ReminderDialog2(
            activity,
            R.drawable.ic_calendar_for_dialog,
            activity.getString(R.string.reminder_is_set_up, category),
            Color.parseColor("#F9E2E0")
        )
}
