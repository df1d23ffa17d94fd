/*
 * Moves the selected dog one step forward or back through the dog list, wrapping at either end: it
 * suspends until both sources have a value, finds the current dog by document id, logs the
 * direction and selects its neighbour.
 */
package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

class DogSwipeNavigator(private val forward: Boolean) {

    suspend fun navigate() {
        val dogs = DogDataManager.dogsSource.asFlow().first { true }
        val currentDog = DogDataManager.currentDogSource.asFlow().first { true }
        val currentDogIndex = dogs.indexOfFirst { it.documentId == currentDog.documentId }
        val nextDogIndex = if (forward) {
            AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileNextDogPressed)
            // With three dogs, forward from index 2 wraps to 0, and backward from 0 wraps to 2.
            if (currentDogIndex < dogs.size - 1) {
                currentDogIndex + 1
            } else {
                0
            }
        } else {
            AnalyticsTracker.logEvent(AnalyticsEvent.dogProfilePreviousDogPressed)
            if (currentDogIndex != 0) {
                currentDogIndex - 1
            } else {
                dogs.size - 1
            }
        }
        val nextDog = dogs[nextDogIndex]
        DogDataManager.selectDog(nextDog.documentId)
    }
}
