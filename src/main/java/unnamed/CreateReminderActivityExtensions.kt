/*
 * Exposes the reminder activity's form as a ReminderFormModel. Each read of reminderModel wraps
 * reminderForm in a new model.
 */
package unnamed

import android.os.Parcelable
import com.miralix.godog.App
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.view.walking.edit.TimeOfDaySectionView
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.Locale

val CreateReminderActivity.reminderModel get() = ReminderFormModel(reminderForm)
