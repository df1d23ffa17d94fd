/*
 * Turns a finished Firestore one-time read into a ResetResult posted to dogResult. The constructor
 * used decides the path. With an id, the listener maps the single DocumentSnapshot itself. With
 * Source.CACHE, it hands off to FirestoreRepository.handleFetchResult. Otherwise it records the
 * version after a successful read with a source, then lets FirestoreRepository.resolveTaskResult
 * map the result.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User

/**
 * Posts the outcome of a one-time read to dogResult: a reminder document, a top-level collection
 * read from source, or a subcollection under parentId.
 */
class CollectionLoadListener<T> private constructor(
    private val valueType: Class<*>,
    private val dogResult: MutableLiveValue<ResetResult>,
    private val parentId: String?,
    private val source: Source?,
    private val id: String?,
) : OnCompleteListener<T> {

    /**
     * Only this constructor sets id, so only it reaches the single-document branch, and its value
     * type is fixed to Reminder.
     */
    constructor(parentDocumentId: String, dogResult: MutableLiveValue<ResetResult>, id: String) :
        this(Reminder::class.java, dogResult, parentDocumentId, null, id)

    constructor(source: Source, collectionName: String, valueType: Class<*>, dogResult: MutableLiveValue<ResetResult>, unused: Int) :
        this(valueType, dogResult, null, source, null)

    constructor(valueType: Class<*>, dogResult: MutableLiveValue<ResetResult>, parentDocumentId: String, subCollection: SubCollection) :
        this(valueType, dogResult, parentDocumentId, null, null)

    override fun onComplete(task: Task<T>) {
        when {
            id != null -> {
                // The result is read only on success, since Task.getResult throws for a failed
                // task. A snapshot that EntityMapper maps to null leads to the 911 error below.
                val entity = (if (task.isSuccessful) task.result as DocumentSnapshot else null)
                    ?.let { EntityMapper.toEntity(it, valueType, parentId) }
                dogResult.postValue(
                    when {
                        entity != null -> ResetSuccess(entity)
                        // A successful read with no entity and a failed read are told apart. The
                        // first gets code 911 and a message naming the id; the second gets the
                        // exception's localized message, which may be null.
                        task.isSuccessful -> ErrorEvent(911, "Could not find such entity with id $id")
                        else -> ErrorEvent(errorMessage = task.exception?.localizedMessage)
                    },
                )
            }
            // A cache read that fails or finds nothing is retried from the server.
            source == Source.CACHE -> FirestoreRepository.handleFetchResult(valueType, dogResult, valueType, dogResult, task)
            else -> {
                // The version is updated only when the read succeeded and has a source; reads with
                // a null source skip this step.
                if (source != null && task.isSuccessful) FirestoreRepository.updateVersion(valueType, source)
                FirestoreRepository.resolveTaskResult(valueType, dogResult, task, parentId)
            }
        }
    }
}
