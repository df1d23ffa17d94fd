/*
 * Shows a discount offer screen. It logs that the screen was shown and asks DiscountLauncher for
 * the special annual full-access discount. A success adds the returned fragment once the activity
 * is resumed, an error shows a dialog, and a null result finishes the screen. In every case it
 * then wires the exit button and launches a coroutine block.
 */
package com.miralix.godog.activity

import android.os.Bundle
import com.miralix.godog.R
import unnamed.ActivityUtils
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.Coroutines
import unnamed.DiscountError
import unnamed.DiscountLaunchBlock
import unnamed.DiscountLauncher
import unnamed.DiscountSuccess
import unnamed.DiscountType
import unnamed.DispatchingClickListener
import unnamed.EventParamsBuilder
import com.miralix.godog.activity.LessonPackageDiscountBinding
import unnamed.ViewBindingActivity

class LessonPackageDiscountActivity : ViewBindingActivity<LessonPackageDiscountBinding>(LessonPackageDiscountBinding::class) {

    override suspend fun onBindingCreated(binding: LessonPackageDiscountBinding, savedInstanceState: Bundle?) {
        showDiscount(binding)
    }

    private suspend fun showDiscount(binding: LessonPackageDiscountBinding) {
        AnalyticsTracker.trackEvent(AnalyticsEvent.discountScreenShown, EventParamsBuilder(15))
        when (val discountResult = DiscountLauncher(15).launchDiscount(this, DiscountType.SpacialAnnualFullAccessDiscount, null, null)) {
            is DiscountSuccess -> {
                // Suspends until the activity is resumed, so the fragment is added only while the
                // activity is resumed.
                Coroutines.awaitResume(this)
                ActivityUtils.addFragment(this, R.id.alpd_fragment_container, discountResult.fragment)
            }
            is DiscountError -> discountResult.dialog.show()
            // Finishing does not return early, so the exit button and the coroutine below are
            // still set up.
            null -> finish()
        }
        binding.alpdExitButton.setOnClickListener(DispatchingClickListener(this, 22))
        Coroutines.launch(this, action = DiscountLaunchBlock(this, null))
    }
}
