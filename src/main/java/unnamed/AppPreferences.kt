package unnamed

/**
 * Settings the user or onboarding chose: app language, onboarding steps seen, lesson starts.
 */
object AppPreferences : PrefsStore(APP_PREFS) {
    var languageCode by string()
    var isOnBoardingScreenShown by boolean()
    var isPhotoStepShown by boolean()
    var isOnceADay by boolean()
    var startedLessonsCount by long()
    var startedLessonsSet by stringSet()
    var afterOnboardingTimerStart by instant()

    /** The same stored language code, under the name the language screen uses. */
    var appLanguage: String?
        get() = languageCode
        set(value) { languageCode = value }
}
