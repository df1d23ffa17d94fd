package unnamed

import java.util.Locale

/**
 * App state kept across launches (install, onboarding, hints, offers, content versions) and the
 * device language.
 */
object LocaleProvider : PrefsStore(APP_PREFS) {
    val instance: LocaleProvider get() = this
    val current: LocaleProvider get() = this

    var isNewInstall by boolean(true)
    var shouldShowDogCaringAchievement by boolean()
    var clickerTipShown by boolean()
    var walkingHintShown by boolean()
    var wasSignedIn by boolean()
    var shouldShowHint by boolean(true)
    var showFirstOffer by boolean(true)
    var showSecondOffer by boolean(true)
    var showSpecialOffer by boolean(true)
    var introductionPassed by boolean()
    var introductionPassedAt by instant()
    var specialOfferStartedAt by instant()
    var lastSubscriptionShownTime by long()
    var lastAppOpenTime by long()
    var breedsVersion by long()
    var lessonsVersion by long()
    private var enabledPref by boolean(true)
    private var activePref by boolean(true)

    val isOnboardingPassed: Boolean get() = introductionPassed

    /** The special offer's timer start, under the name the offer code reads. */
    val specialOfferStartTime get() = specialOfferStartedAt

    /**
     * Whether the health tab still asks for the notification permission: set through setEnabled
     * (the request's answer) and setActive (already granted).
     */
    val isLanguageSyncEnabled: Boolean get() = enabledPref && activePref

    fun setEnabled(value: Boolean) { enabledPref = value }
    fun setActive(value: Boolean) { activePref = value }

    fun languageCode(): String = Locale.getDefault().language
    fun getLanguageCode(): String = languageCode()
    fun deviceLanguage(): String = languageCode()
}
