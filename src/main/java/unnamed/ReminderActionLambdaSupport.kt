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

/** The view model owning a banner widget; it handles the banner's [ScreenEvent]s. */
abstract class BannerViewModel : ViewModel() {
    /** Handles [event] of the banner of [type] shown on [screen]. */
    abstract suspend fun onBannerEvent(event: ScreenEvent, type: WidgetType, screen: ScreenName)
}

/** The banner view model of the lessons screen. */
abstract class LessonsBannerViewModel : BannerViewModel()

/** A view model building discount cards (ReminderActionLambda kind 5). */
abstract class DiscountCardsViewModel : ViewModel() {
    /** Handles [action] on a ticket card of [cards]. */
    abstract fun onTicketAction(cards: MutableList<Any?>, action: Any?)

    /** Reloads the discounts shown on the cards. */
    abstract suspend fun refreshDiscounts()
}

/** A discount ticket card: the offer it shows and what its button does. */
class TicketWidgetModel(val discount: DiscountModel?, val onAction: (Any?) -> Unit)

/**
 * Saves [entity] as a new document of [valueType]; the result gets ResetSuccess(entity) once
 * written, or an ErrorEvent with the failure.
 */
fun FirestoreRepository.addEntity(valueType: Class<*>, entity: BaseManagedEntity): MutableLiveValue<ResetResult> {
    val result = MutableLiveValue<ResetResult>()
    save(valueType, entity) { task ->
        result.value = if (task?.isSuccessful == true) ResetSuccess(entity) else ErrorEvent(exception = task?.exception)
    }
    return result
}

/** Makes [dog] the current dog of [user] and saves the user; then [result] gets the dog. */
fun DogDataManager.makeCurrentDog(result: MutableLiveValue<ResetResult>, dog: Dog, user: User) {
    user.currentDogId = dog.documentId
    FirestoreRepository.save(User::class.java, user) { result.value = ResetSuccess(dog) }
}

/**
 * Loads the walking sessions of every dog of [allDogs] but [dog]; [callback] gets ResetSuccess
 * of all of them, or the exception when a query fails.
 */
fun FirestoreRepository.loadWalkingSessions(allDogs: List<Dog>, dog: Dog, callback: (Any?) -> Any?) {
    val others = allDogs.filter { it.documentId != dog.documentId }
    val tasks: List<Task<*>> = others.map {
        getFirestore().collection(getCollectionName(Dog::class.java)).document(it.documentId)
            .collection(SubCollection.WALKING_SESSIONS.collectionName).get()
    }
    Tasks.whenAllSuccess<QuerySnapshot>(tasks).addOnSuccessListener { snapshots ->
        callback(ResetSuccess(snapshots.flatMapIndexed { i, it ->
            EntityMapper.toEntityList(it, WalkingSession::class.java, others[i].documentId)
        }))
    }.addOnFailureListener { callback(it) }
}
