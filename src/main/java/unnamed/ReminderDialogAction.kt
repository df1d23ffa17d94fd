package unnamed

import android.content.Context
import com.miralix.godog.R

/** Which events of a repeating reminder an edit or delete applies to. */
enum class ReminderDialogAction(private val textRes: Int) : DialogResult {
    ONLY_THIS_EVENT(R.string.this_reminder),
    THIS_AND_FUTURE_EVENTS(R.string.this_reminder_and_future);

    override fun getText(context: Context): CharSequence = context.getString(textRes)
}
