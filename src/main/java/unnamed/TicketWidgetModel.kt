package unnamed

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** A discount ticket card: the offer it shows and what its button does. */
class TicketWidgetModel(val discount: DiscountModel?, val onAction: (Any?) -> Unit)
