/*
 * Shows the forced-update screen. Once the binding exists, it switches to a light status bar,
 * attaches a click listener to the afuGooglePlay button and logs forceUpdateScreenShown.
 */
package com.miralix.godog.activity

import android.os.Bundle
import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.DispatchingClickListener
import unnamed.ForceUpdateBinding
import unnamed.ViewBindingActivity
import unnamed.setLightStatusBar

class ForceUpdateActivity : ViewBindingActivity<ForceUpdateBinding>(ForceUpdateBinding::class) {
    override suspend fun onBindingCreated(binding: ForceUpdateBinding, savedInstanceState: Bundle?) {
        window.setLightStatusBar()
        binding.afuGooglePlay.setOnClickListener(DispatchingClickListener(this, 14))
        Analytics.logEvent(AnalyticsEvent.forceUpdateScreenShown)
    }

    companion object {
        const val defaultCode = 0
    }
}
