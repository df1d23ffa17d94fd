/*
 * Callback used twice in a chain to update a dog's avatar. Built with the first constructor, it
 * takes a ResetResult: on success it stores the returned data as the dog's avatarURL, saves the
 * dog through FirestoreRepository with a second callback built by the other constructor, and logs
 * dogProfileAvatarUpdated; on error it posts an ErrorEvent. The second callback receives the
 * save's Task and reports to the same result holder.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.miralix.godog.data.entity.Dog

class DogAvatarCallback private constructor(
    private val mode: Int,
    private val result: MutableLiveValue<in ResetResult>,
    private val dog: Dog,
    private val clearOnEmpty: Boolean,
) : Function1<Any?, Unit> {

    constructor(
        result: MutableLiveValue<in ResetResult>,
        dog: Dog,
        clearOnEmpty: Boolean,
    ) : this(
        mode = 0,
        result = result,
        dog = dog,
        clearOnEmpty = clearOnEmpty,
    )

    /**
     * The Boolean comes first here, which gives this overload a distinct signature and selects
     * mode 1.
     */
    constructor(
        clearOnEmpty: Boolean,
        result: MutableLiveValue<in ResetResult>,
        dog: Dog,
    ) : this(
        mode = 1,
        result = result,
        dog = dog,
        clearOnEmpty = clearOnEmpty,
    )

    override fun invoke(value: Any?) {
        val clearOnEmpty = clearOnEmpty
        val dog = dog
        val result = result
        // Mode 0 handles the upload's ResetResult; mode 1 handles the save's task after the dog is
        // saved.
        when (mode) {
            0 -> {
                when (val resetResult = value as ResetResult) {
                    is ResetSuccess -> {
                        // The cast throws ClassCastException if the success data is not a String.
                        dog.avatarURL = resetResult.data as String
                        FirestoreRepository.save(Dog::class.java, dog, DogAvatarCallback(clearOnEmpty, result, dog))
                        AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileAvatarUpdated)
                    }

                    is ErrorEvent -> result.postValue(ErrorEvent(resetResult.error, resetResult.errorMessage))
                }
            }

            else -> {
                // The save's task: no error message is treated as success; clearOnEmpty then picks
                // between setting the current dog and posting the dog.
                val errorMessage = (value as Task<*>?)?.exception?.localizedMessage
                if (errorMessage.isNullOrBlank()) {
                    if (clearOnEmpty) {
                        DogDataManager.setCurrentDog(result, dog, null)
                    } else {
                        result.postValue(ResetSuccess(dog))
                    }
                } else {
                    result.postValue(ErrorEvent(errorMessage = errorMessage))
                }
            }
        }

    }
}
