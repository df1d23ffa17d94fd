/*
 * Applies a field screen's result to the current dog and stores it. The dog is awaited from the
 * activity's source, the field is chosen by request code and changed in place, and a per-field
 * analytics event is logged. The whole dog then goes to FirestoreRepository.save, whose
 * DogSaveCallback reports a failure on the edit screen.
 */
package unnamed

import android.content.Intent
import com.miralix.godog.activity.CurrentDogEditActivity
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.DogBreed
import java.util.Date

/** Stores what a field screen of the dog profile returned. */
object DogEditResults {
    /**
     * Waits for the current dog, applies the edit result for [requestCode] to it, reports the change
     * and saves the dog.
     */
    @Suppress("DEPRECATION")
    suspend fun apply(activity: CurrentDogEditActivity, requestCode: Int, data: Intent?) {
        // Suspends until the source yields the dog; every branch below changes this object
        // directly.
        val dog = activity.dogSource.get()

        when (requestCode) {
            8901 -> {
                val oldName = dog.name
                // The result intent and its extra must be present, or the !! throws before
                // anything is saved.
                val newName = data!!.getStringExtra("RESULT_NAME")!!
                dog.name = newName
                // Only a real rename clears isCurrentNameDefault; returning the same name keeps
                // it.
                if (oldName != newName) {
                    dog.isCurrentNameDefault = false
                }
                AnalyticsTracker.trackEvent(AnalyticsEvent.editDogProfileNameUpdated, CapturingLambda(dog, 0))
            }
            8902 -> {
                dog.gender =
                    (data!!.getSerializableExtra("RESULT_GENDER") as DogGender).value
                AnalyticsTracker.trackEvent(AnalyticsEvent.editDogProfileGenderUpdated, CapturingLambda(dog, 1))
            }
            8903 -> {
                val date = Date()
                date.time = data!!.getLongExtra("RESULT_AGE", SharedUtils.startOfMonthMillis(Date(), 0, 1))
                // dob is stored in seconds, so 1,700,000,000,000 ms becomes 1,700,000,000.0.
                dog.dob = date.time / 1000.0
                AnalyticsTracker.trackEvent(AnalyticsEvent.editDogProfileAgeUpdated, SwitchLambda(date, 12))
            }
            8904 -> {
                val breed = data!!.getParcelableExtra<DogBreed>("RESULT_BREED")
                dog.breed = breed
                AnalyticsTracker.trackEvent(AnalyticsEvent.editDogProfileBreedUpdated, SwitchLambda(breed, 13))
            }
            else -> {}
        }

        // This runs for every request code, so an unknown code still saves the unchanged dog.
        FirestoreRepository.save(
            Dog::class.java,
            dog,
            DogSaveCallback(activity, 1)
        )
    }
}
