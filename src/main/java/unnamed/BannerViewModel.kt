package unnamed

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** The view model owning a banner widget; it handles the banner's [ScreenEvent]s. */
abstract class BannerViewModel : ViewModel() {
    /** Handles [event] of the banner of [type] shown on [screen]. */
    abstract suspend fun onBannerEvent(event: ScreenEvent, type: WidgetType, screen: ScreenName)
}
