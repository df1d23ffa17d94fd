package unnamed

/**
 * Why a dog's data is being entered: first dog in onboarding, another dog from the profile, or
 * editing. Sent as the dogDataFlow event parameter.
 */
enum class DogFlow {
    onboardingNewDog, profileNewDog, dogEditing;

    // The screens read the parameter value under several names; all are the flow itself.
    val analyticsValue: DogFlow get() = this
    val value: DogFlow get() = this
    val type: DogFlow get() = this
    val eventValue: DogFlow get() = this

    /** The paywall pages follow the dog's data only in onboarding. */
    val isSubscriptionEnabled: Boolean get() = this == onboardingNewDog
}
