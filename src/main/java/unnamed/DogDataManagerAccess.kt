package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import com.miralix.godog.data.entity.Dog

// Function-style access to DogDataManager's sources, as the screens call them; each returns the
// same shared LiveData as the property it names.

val DogDataManager.instance: DogDataManager get() = this

fun DogDataManager.getUserSource() = userSource

fun DogDataManager.getDogsSource() = dogsSource

fun DogDataManager.getCurrentDogSource() = currentDogSource

fun DogDataManager.getRemindersSource() = remindersSource

fun DogDataManager.getWalkingSessionsSource() = walkingSessionsSource

fun DogDataManager.getSectionsSource() = sectionsSource

fun DogDataManager.getLessonsProgressSource() = lessonsProgressSource

fun DogDataManager.getCurrentSessionSource() = currentSessionSource

val DogDataManager.dogBreedsSource get() = getDogBreedsSource()

/**
 * Deletes [dog]'s document, its subcollections and avatar. When it was the user's current dog, another of [dogs]
 * becomes current (none if it was the last). [callback] gets ResetSuccess(dog) or an ErrorEvent.
 */
fun DogDataManager.deleteDog(dogs: List<Dog>, dog: Dog, callback: (ResetResult) -> Unit) {
    val dogDoc = FirestoreRepository.getFirestore().collection(FirestoreRepository.getCollectionName(Dog::class.java)).document(dog.documentId)
    // The dog's subcollections go first, then its own document.
    val children = SubCollection.values().filter { it.parentClass == Dog::class.java }.map { sub ->
        dogDoc.collection(sub.collectionName).get().continueWithTask { query ->
            Tasks.whenAll(query.result.documents.map { dogDoc.collection(sub.collectionName).document(it.id).delete() })
        }
    }
    Tasks.whenAll(children).continueWithTask { dogDoc.delete() }
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                callback(ErrorEvent(errorMessage = task.exception?.localizedMessage))
                return@addOnCompleteListener
            }
            if (dog.avatarURL.isNotBlank()) {
                // A missing avatar file fails this task; the dog is gone either way.
                FirebaseStorage.getInstance().getReferenceFromUrl(dog.avatarURL).delete()
            }
            val user = userSource.value
            if (user != null && user.currentDogId == dog.documentId) {
                user.currentDogId = dogs.firstOrNull { it.documentId != dog.documentId }?.documentId ?: ""
                saveUser(user) {}
            }
            callback(ResetSuccess(dog))
        }
}
