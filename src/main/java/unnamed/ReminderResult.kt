package unnamed

import android.os.Parcelable

/** What the create-reminder wizard hands back to the screen that opened it. */
sealed interface ReminderResult : Parcelable
