package unnamed

import android.content.Intent

/** Open the health reminders. */
object ReminderOpenRequest
