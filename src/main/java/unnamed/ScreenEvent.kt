package unnamed

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** Something that happened to a banner widget on a screen (shown, clicked, closed). */
interface ScreenEvent
