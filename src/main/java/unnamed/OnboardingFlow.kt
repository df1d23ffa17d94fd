package unnamed

/** What opened the subscription screen; sent as the subscriptionTrigger event parameter. */
enum class OnboardingFlow {
    onboardingFlow, openAfterInterval, tapLockedPackage, repeatReminder, addReminderFromEventDetails, settings
}
