package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDateTime

/** Builds the walk a person adds by hand: finished, untimed, named by its time of day. */
class EditWalkingViewModel : ViewModel() {
    fun createWalkingSession(dog: Dog, context: Context): WalkingSession {
        val id = FirestoreRepository.generateId(true)
        return WalkingSession(parentDocumentId = dog.documentId, documentId = id, dogId = dog.documentId, id = id).apply {
            name = DateLabel.from(LocalDateTime.now()).resolve(context)
            hasDefaultName = true
            sessionDogsIds.add(dog.documentId)
            walkingSteps.add(WalkingSession.WalkingStep(id = FirestoreRepository.generateId(false)))
            statusEnum = WalkingSession.Status.COMPLETED
        }
    }
}
