/*
 * Decides where the app goes on launch, starts that screen and finishes itself. On a first install
 * it records a first-open property once. For VIEW intents it registers dynamic-link listeners but
 * navigates at once, so the destination never depends on the link. Only a successful resolution
 * sets the invited referral source. navigateNext picks the screen, may switch on the dog-caring
 * achievement flag, and then starts the destination.
 */
package com.miralix.godog.activity

import android.content.Intent
import android.os.Bundle
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import unnamed.AnalyticsProperty
import unnamed.AnalyticsPropertyValue
import unnamed.AnalyticsTracker
import unnamed.AppCompatActivityBase
import unnamed.AuthManager
import unnamed.CrashReporter
import unnamed.DogDataManager
import unnamed.LocaleProvider
import unnamed.RemoteConfig
import unnamed.SignUpFlow
import unnamed.getCurrentDogSource

class LaunchActivity : AppCompatActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the flag right away keeps this block to the first launch after install.
        if (LocaleProvider.isNewInstall) {
            AnalyticsTracker.setProperty(AnalyticsProperty.AppVersion_firstOpen, "1.4.16")
            LocaleProvider.isNewInstall = false
        }
        if (intent.action == Intent.ACTION_VIEW) {
            try {
                // The dynamic-link task resolves in the background. A failure is logged, and
                // navigation still follows without waiting for it.
                Firebase.dynamicLinks.getDynamicLink(intent)
                    .addOnSuccessListener { data ->
                        val link = data?.link
                        link.toString()
                        CrashReporter.debug()
                        // Reached only when resolving the link succeeded.
                        AnalyticsTracker.setTypedProperty(AnalyticsProperty.referralSource, AnalyticsPropertyValue.referralSourceInvited)
                    }
                    .addOnFailureListener { CrashReporter.logError() }
            } catch (e: Exception) {
                // Catches only exceptions thrown while registering the task. Failures of the task
                // itself go to the failure listener.
                CrashReporter.logError()
            }
            navigateNext()
        } else {
            navigateNext()
        }
        // Runs after startActivity, so the launch screen is removed from the back stack in every
        // branch.
        finish()
    }

    private fun navigateNext() {
        val minimumAppVersion = RemoteConfig.instance.getLong("minimumSupportedAppVersionAndroid")
        // The first matching branch wins. A required update beats a signed-in user, a signed-in
        // user beats unfinished onboarding, and everything else goes to sign-up.
        val destination = when {
            // A zero value skips the update check. Only values above 147 force the update screen.
            minimumAppVersion != 0L && minimumAppVersion > 147L -> {
                Intent(this, ForceUpdateActivity::class.java)
            }

            AuthManager.auth.currentUser != null -> {
                // Forwards this launch intent's extras so MainActivity receives whatever the
                // launch carried.
                Intent(this, MainActivity::class.java).putExtras(intent)
            }

            !LocaleProvider.isOnboardingPassed -> {
                Intent(this, IntroductionActivity::class.java)
            }

            else -> {
                val settings = SignUpFlow.settings
                Intent(this, SignUpSignInActivity::class.java)
                    .putExtra("signUpFromAnonymousAccount", false)
                    .putExtra("from", settings)
            }
        }
        // The flag is only ever set here, never cleared. It turns on once the current dog has any
        // history or reminders. A missing dog counts as false.
        if (!LocaleProvider.shouldShowDogCaringAchievement) {
            val lessons = DogDataManager.getCurrentDogSource().value?.let { dog ->
                dog.history.isNotEmpty() || dog.reminders.isNotEmpty()
            } ?: false
            if (lessons) {
                LocaleProvider.shouldShowDogCaringAchievement = true
            }
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the destination and drops the
        // activities above it. NO_ANIMATION suppresses the transition.
        startActivity(
            destination.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
        )
    }
}
