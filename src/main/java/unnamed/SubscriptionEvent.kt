package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What SubscriptionActivity reports to its opener; [shouldShowDialog] asks for the welcome note. */
@Parcelize
data class SubscriptionEvent(val shouldShowDialog: Boolean) : Parcelable
