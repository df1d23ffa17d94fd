package unnamed

import android.os.Parcelable
import com.miralix.godog.data.entity.Reminder
import kotlinx.parcelize.Parcelize

/**
 * Input of the reminder screens: create or edit, in which list, the reminder (a copy to start
 * from, or the one edited) and the screen it was opened from.
 */
@Parcelize
data class ReminderInput(
    val action: ReminderAction,
    val sectionType: SectionType,
    val reminder: Reminder?,
    val screenName: ScreenName,
) : Parcelable {
    constructor(sectionType: SectionType, screenName: ScreenName) : this(ReminderAction.NEW, sectionType, null, screenName)

    // Results and removals are keyed by the list the reminder belongs to.
    val eventType: SectionType get() = sectionType
    val resultKey: SectionType get() = sectionType
}
