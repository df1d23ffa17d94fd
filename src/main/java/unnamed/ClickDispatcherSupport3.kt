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

val CreateReminderActivity.reminderModel get() = ReminderFormModel(reminderForm)

/** The title of the reminder type at [position], the name a reminder gets when none is typed. */
fun ReminderType.getItemByPosition(position: Int): String = ReminderType.values()[position].getTitle(App.instance)

/** The result a create-reminder screen returns: the saved reminder's section and data. */
@Parcelize
class SaveReminderAction(val sectionType: SectionType, val reminderData: ReminderData) : Parcelable

/** The save event's parameters: the reminder's type, name and repetition. */
fun AnalyticsParamsLambda(kind: Int, model: ReminderFormModel, input: ReminderInput): (AnalyticsLogger) -> Any? = {
    it.putString(EventParam.type, model.eventNameAdapterModel.name.lowercase(Locale.ROOT))
    it.putString(EventParam.reminderName, model.eventName)
    it.putString(EventParam.repeat, model.repeatType.name.lowercase(Locale.ROOT))
}

/** Sets the hour from the 24-hour clock (0 to 23). */
fun TimeSelection.setHourOfDay(hour: Int) {
    time = time.withHour(hour)
}

fun TimeSelection.toTime(): LocalDateTime = toDateTime()

fun TimeOfDaySectionView.setSection(section: TimeOfDaySection) {
    this.section = section
}
