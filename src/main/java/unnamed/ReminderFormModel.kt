package unnamed

import android.os.Parcelable
import com.miralix.godog.App
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.view.walking.edit.TimeOfDaySectionView
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.Locale

/**
 * The create-reminder form under the names the save click reads: [type] is the dog, [eventName]
 * the typed note, [eventNameAdapterModel] the reminder type.
 */
class ReminderFormModel(form: ReminderForm) {
    val id: String? = form.reminder?.documentId
    val type: String? = form.dogId
    val eventNameAdapterModel: ReminderType = form.reminderType ?: ReminderType.values()[0]
    val repeatType: RepetitionType = form.type
    val eventName: String = form.note
    val selectedEventNamePosition: Int = eventNameAdapterModel.ordinal
    val mainDate: LocalDateTime = form.date ?: LocalDateTime.now()
    val reminderSet: Boolean = form.timeIncluded
    val reminderTime: LocalDateTime? = form.reminder?.eventDateTime
}
