package unnamed

import com.google.android.gms.tasks.Task
import com.miralix.godog.data.entity.subcollection.WalkingSession

/**
 * Stores the walk once under every dog that took part in it; [callback] gets each save's error
 * message, null when it succeeded.
 */
fun DogDataManager.saveSessionForEachDog(session: WalkingSession, callback: (Any?) -> Any?) =
    saveWalkingSession(session) { callback((it as Task<*>?)?.exception?.message) }

/** Adds [points] (negative to take them back) to the daily progress of [dogsIds]. */
fun DogDataManager.addDogsToWalkingSession(session: WalkingSession, dogsIds: List<String>, points: Long) =
    updateDogsProgress(session, dogsIds, points)

/** Deletes the walk [sessionId] from the walkingSessions of every dog, as each stores its own copy. */
fun DogDataManager.deleteSubcollectionDocumentForEachDog(sessionId: String) {
    dogsSource.value?.forEach { FirestoreRepository.deleteDocument("dogs/${it.documentId}/walkingSessions/$sessionId") }
}
