package unnamed

/**
 * Records which intro variant (Remote Config "isABOnBoardingScreen") the user sees, as a user
 * property, the first time the intro asks for its logger.
 */
class OnboardingLoggerAction(private val isABOnBoardingScreen: Boolean) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.setUserProperty("isABOnBoardingScreen", isABOnBoardingScreen.toString())
    }
}
