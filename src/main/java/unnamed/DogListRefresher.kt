/*
 * Brings each dog's derived fields up to date from the user, daily progress and reminders given at
 * construction. It changes the dogs in place and returns the same list. The user's current dog is
 * repaired first, because each dog's isCurrentUserDog flag is compared against it.
 */
package unnamed

import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.Reminder
import com.miralix.godog.data.entity.User
import com.miralix.godog.data.entity.subcollection.DailyProgress

class DogListRefresher(
    private val dogs: List<Dog>,
    private val user: User,
    private val dailyProgress: List<DailyProgress>,
    private val reminders: List<Reminder>
) {
    fun refresh(): List<Dog> {

        fun Dog.refresh() {
            isCurrentUserDog = user.currentDogId == documentId
            this.dailyProgress = this@DogListRefresher.dailyProgress.filter { it.dogId == documentId }
            // Today's entry is added only when no filtered entry is for today, so refreshing again
            // does not add a second one.
            if (this.dailyProgress.none { it.isToday() })
                this.dailyProgress += DailyProgress.createDailyProgress(dailyPoints, documentId)

            reminders = mutableListOf<Reminder>().apply {
                this@DogListRefresher.reminders.filter { it.dogId == documentId && !it.isHistory }.forEach {
                    val virtualReminders = Reminder.generateVirtualReminders(it, true)
                    // A non-history reminder that yields no virtual reminders is deleted from the
                    // store and left out of the dog's list.
                    if (virtualReminders.isEmpty())
                        FirestoreRepository.deleteSubCollectionEntity(it)
                    else
                        add(it)
                }
            }

            history = this@DogListRefresher.reminders.filter { it.dogId == documentId && it.isHistory }
        }


        // With no dogs at all, the current id becomes an empty string.
        if (dogs.none { it.documentId == user.currentDogId }) {
            user.currentDogId = dogs.firstOrNull()?.documentId ?: ""
        }

        dogs.forEach {
            it.refresh()
        }

        return dogs
    }
}
