package unnamed

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import com.miralix.godog.data.entity.BaseSubCollectionManagedEntity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import java.io.File
import kotlinx.coroutines.tasks.await

// FirestoreRepository members that DogDataManager calls.

private fun FirestoreRepository.subCollection(subCollection: SubCollection, parentDocumentId: String) = getFirestore()
    .collection(getCollectionName(subCollection.parentClass))
    .document(parentDocumentId)
    .collection(subCollection.collectionName)

/** Writes entity's merge fields as subCollection/id under parentDocumentId, the id becoming its documentId. */
fun FirestoreRepository.setSubCollectionEntity(
    entity: BaseSubCollectionManagedEntity,
    parentDocumentId: String,
    subCollection: SubCollection,
    id: String,
) {
    entity.documentId = id
    subCollection(subCollection, parentDocumentId).document(id).set(entity, SetOptions.mergeFields(entity.mergeFields()))
}

/** Saves each entity under its own parent; callback runs once, after all writes. */
fun FirestoreRepository.saveSubCollectionEntities(
    entities: List<BaseSubCollectionManagedEntity>,
    subCollection: SubCollection,
    callback: (Any?) -> Unit,
) {
    val tasks = entities.map { entity ->
        if (entity.documentId.isBlank()) entity.documentId = generateId(false)
        subCollection(subCollection, entity.parentDocumentId).document(entity.documentId)
            .set(entity, SetOptions.mergeFields(entity.mergeFields()))
    }
    Tasks.whenAll(tasks).addOnCompleteListener { callback(it) }
}

/**
 * Uploads the picture file at path (the crop the picture chooser returns) as the dog's avatar
 * (UsersData/{user}/{dog}/dog_avatar). Posts ResetSuccess of its download URL or an ErrorEvent.
 */
fun FirestoreRepository.uploadDogAvatar(path: String, dogId: String): MutableLiveValue<ResetResult> {
    val result = MutableLiveValue<ResetResult>()
    val reference = FirebaseStorage.getInstance().reference
        .child("UsersData/${AuthManager.getCurrentUserId()}/$dogId/dog_avatar")
    reference.putFile(Uri.fromFile(File(path)))
        .continueWithTask { if (it.isSuccessful) reference.downloadUrl else Tasks.forException(it.exception!!) }
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                result.value = ErrorEvent(errorMessage = task.exception?.localizedMessage)
                return@addOnCompleteListener
            }
            result.value = ResetSuccess(task.result.toString())
        }
    return result
}

/** Reads the documents of valueType's collection that query selects. */
fun FirestoreRepository.loadCollectionByQuery(
    valueType: Class<*>,
    query: (CollectionReference) -> Query,
): MutableLiveValue<ResetResult> {
    val result = MutableLiveValue<ResetResult>()
    query(getFirestore().collection(getCollectionName(valueType))).get()
        .addOnCompleteListener { resolveTaskResult(valueType, result, it, null) }
    return result
}

/**
 * Fills each dog's reminders and history (completed ones) from its reminders subcollection.
 * Returns the first failure's message, or null.
 */
suspend fun FirestoreRepository.loadDogsReminders(dogs: List<*>): String? {
    for (dog in dogs.filterIsInstance<Dog>()) {
        val reminders = try {
            EntityMapper.toEntityList(subCollection(SubCollection.REMINDERS, dog.documentId).get().await(), Reminder::class.java, dog.documentId)
        } catch (e: Exception) {
            return e.localizedMessage ?: e.toString()
        }
        dog.reminders = reminders.filterNot { it.isHistory }
        dog.history = reminders.filter { it.isHistory }
    }
    return null
}

/**
 * Only this event of a repeating, not completed reminder is skipped through ignoreDates; any other
 * deletion removes the stored reminder.
 */
fun FirestoreRepository.deleteReminder(reminder: Reminder, deleteType: ReminderDialogAction) {
    if (deleteType == ReminderDialogAction.ONLY_THIS_EVENT && reminder.repetitionTypeEnum != RepetitionType.NEVER && !reminder.isHistory) {
        reminder.ignoreDates = reminder.ignoreDates + reminder.eventDate
        saveSubCollectionEntity(Reminder::class.java, reminder, SubCollection.REMINDERS) {}
    } else {
        deleteSubCollectionEntity(reminder)
    }
}
