package unnamed

import com.google.android.gms.tasks.Tasks
import com.miralix.godog.data.entity.Dog

// Function-style access to DogDataManager's sources, as the screens call them; each returns the
// same shared LiveData as the property it names.

val DogDataManager.instance: DogDataManager get() = this

fun DogDataManager.getUserSource() = userSource

fun DogDataManager.getDogsSource() = dogsSource

/** WalkingService reads the sources through these calls. */
fun DogDataManager.dogsSource() = dogsSource

fun DogDataManager.walkingSessionsSource() = walkingSessionsSource

fun DogDataManager.getCurrentDogSource() = currentDogSource

fun DogDataManager.getRemindersSource() = remindersSource

fun DogDataManager.getWalkingSessionsSource() = walkingSessionsSource

fun DogDataManager.getSectionsSource() = sectionsSource

fun DogDataManager.getLessonsProgressSource() = lessonsProgressSource

fun DogDataManager.getCurrentSessionSource() = currentSessionSource

val DogDataManager.dogBreedsSource get() = getDogBreedsSource()

/**
 * Deletes [dog]'s avatar, subcollections and document (ReminderActionLambda kind 3), then makes the
 * first other of [dogs] current (none if it was the last). [callback] gets null on success or the
 * error text.
 */
fun DogDataManager.deleteDog(dogs: List<Dog>, dog: Dog, callback: (String?) -> Any?) {
    val path = FirestoreRepository.getCollectionName(Dog::class.java) + "/" + dog.documentId
    // The order ReminderActionLambda reads them in.
    val reads = listOf(SubCollection.LESSONS_PROGRESS, SubCollection.DAILY_PROGRESS, SubCollection.WALKING_SESSIONS, SubCollection.REMINDERS)
        .map { FirestoreRepository.getFirestore().collection(path + "/" + it.collectionName).get() }
    val deleted = { error: Any? ->
        if (error == null) CaptureLambda(10, dog, { callback(null) })(dogs)
        else callback((error as Exception).localizedMessage)
    }
    Tasks.whenAllSuccess<Any?>(reads)
        .addOnSuccessListener { ReminderActionLambda(dog, path, deleted, 3)(it) }
        .addOnFailureListener { callback(it.localizedMessage) }
}
