package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether an expandable text is expanded; kept across configuration changes. */
@Parcelize
data class ExpandedState(var expanded: Boolean) : Parcelable
