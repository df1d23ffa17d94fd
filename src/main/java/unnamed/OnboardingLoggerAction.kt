package unnamed

/**
 * Gives the introduction's pages, and records which intro variant (Remote Config
 * "isABOnBoardingScreen") the user sees, as a user property, the first time the intro asks for
 * them. Both variants show the same pages; the flag only hides the intro's picture strip.
 */
class OnboardingLoggerAction(private val isABOnBoardingScreen: Boolean) : () -> List<IntroScreen> {
    override fun invoke(): List<IntroScreen> {
        AnalyticsTracker.setUserProperty("isABOnBoardingScreen", isABOnBoardingScreen.toString())
        return IntroScreen.values().toList()
    }
}
