/*
 * Welcome screen: once the binding exists it logs a shown event, makes the status bar white and
 * attaches both buttons to shared click dispatchers. Each dispatcher receives this activity, and
 * the get started one also receives the binding.
 */
package com.miralix.godog.activity

import android.os.Bundle
import com.miralix.godog.R
import unnamed.ActivityWelcomeBinding
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher2
import androidx.core.content.ContextCompat
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor

class WelcomeActivity : ViewBindingActivity<ActivityWelcomeBinding>(ActivityWelcomeBinding::class) {

    override suspend fun onBindingCreated(binding: ActivityWelcomeBinding, savedInstanceState: Bundle?) {
        with(binding) {
            AnalyticsTracker.logEvent(AnalyticsEvent.welcomeScreenShown)

            applyStatusBarColor(window, ContextCompat.getColor(this@WelcomeActivity, R.color.colorWhite))

            // The handlers live in the shared dispatchers: get started opens the onboarding dog
            // wizard, sign in opens the sign-in choice.
            awGetStartedButton.setOnClickListener(ClickDispatcher(16, this@WelcomeActivity, binding))

            awSignInButton.setOnClickListener(ClickDispatcher2(this@WelcomeActivity, 13))
        }
    }
}
