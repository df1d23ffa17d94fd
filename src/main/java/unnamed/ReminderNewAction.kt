package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Result of ReminderActivity for a new reminder or event: the section and the form's data. */
@Parcelize
data class ReminderNewAction(val sectionType: SectionType, val data: @RawValue ReminderData) : Parcelable
