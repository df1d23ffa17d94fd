package unnamed

import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.QuerySnapshot
import com.miralix.godog.data.entity.BaseManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.WalkingSession

/** A view model building discount cards (ReminderActionLambda kind 5). */
abstract class DiscountCardsViewModel : ViewModel() {
    /** Handles [action] on a ticket card of [cards]. */
    abstract fun onTicketAction(cards: MutableList<Any?>, action: Any?)

    /** Reloads the discounts shown on the cards. */
    abstract suspend fun refreshDiscounts()
}
