package unnamed

import android.os.Parcelable
import com.miralix.godog.App
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.view.walking.edit.TimeOfDaySectionView
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime
import java.util.Locale

/** The save event's parameters: the reminder's type, name and repetition. */
fun AnalyticsParamsLambda(kind: Int, model: ReminderFormModel, input: ReminderInput): (AnalyticsLogger) -> Any? = {
    it.putString(EventParam.type, model.eventNameAdapterModel.name.lowercase(Locale.ROOT))
    it.putString(EventParam.reminderName, model.eventName)
    it.putString(EventParam.repeat, model.repeatType.name.lowercase(Locale.ROOT))
}
