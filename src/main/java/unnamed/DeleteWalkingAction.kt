package unnamed

import com.miralix.godog.activity.WalkingDetailsActivity

/** Confirmed delete on the walking details screen: removes the walk for every dog in it, then closes. */
class DeleteWalkingAction(private val activity: WalkingDetailsActivity) : () -> Unit {
    override fun invoke() {
        val walkingId = activity.intent.getStringExtra("walkingId") ?: return
        // Each dog of the walk holds its own copy under the same id; deleting a missing one is harmless.
        DogDataManager.dogsSource.value?.forEach {
            FirestoreRepository.deleteDocument("dogs/${it.documentId}/walkingSessions/$walkingId")
        }
        Analytics.logEvent(AnalyticsEvent.walkingDetailsDeletePressed)
        activity.finish()
    }
}
