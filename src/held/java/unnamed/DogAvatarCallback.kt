package unnamed

import com.miralix.godog.data.entity.Dog

class DogAvatarCallback private constructor(
    private val mode: Int,
    private val result: DialogHolder,
    private val dog: Dog,
    private val clearOnEmpty: Boolean,
) : Function1<Any?, Unit> {

    constructor(
        result: DialogHolder,
        dog: Dog,
        clearOnEmpty: Boolean,
    ) : this(
        mode = 0,
        result = result,
        dog = dog,
        clearOnEmpty = clearOnEmpty,
    )

    constructor(
        clearOnEmpty: Boolean,
        result: DialogHolder,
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
        // Mode 0 handles a ResetResult; mode 1 handles the message passed back after the dog is
        // saved.
        when (mode) {
            0 -> {
                when (val resetResult = value as ResetResult) {
                    is ResetSuccess -> {
                        dog.avatarURL = resetResult.result as String?
                        FirestoreRepository.save(Dog::class.java, dog, DogAvatarCallback(clearOnEmpty, result, dog));
                        AnalyticsTracker.logEvent(AnalyticsEvent.dogProfileAvatarUpdated)
                    }

                    is ErrorEvent -> result.postResult(ErrorEvent(resetResult.error, resetResult.errorMessage))
                }
            }

            else -> {
                // A null or blank message is treated as success; clearOnEmpty then picks between
                // setting the current dog and posting the dog.
                val errorMessage = value as String?
                if (errorMessage.isNullOrBlank()) {
                    if (clearOnEmpty) {
                        DogDataManager.setCurrentDog(result, dog, null);
                    } else {
                        result.postResult(ResetSuccess(dog));
                    }
                } else {
                    result.postResult(ErrorEvent(errorMessage = errorMessage));
                }
            }
        }

    }
}
