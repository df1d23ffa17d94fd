/*
 * Runs the introduction pager for onboarding and logs which introduction screen is showing. On
 * creation it logs the first screen and may hide the scroll view if the cached flag is set. It
 * then connects the pager to its adapter, page-change handler, back handling, step tabs and the
 * two buttons. The companion's logScreenShown reads the pager's current page, so it is only
 * meaningful once the binding exists.
 */
package com.miralix.godog.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.miralix.godog.R
import unnamed.ActivityUtils
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.ClickDispatcher
import unnamed.CourseFragmentAdapter
import unnamed.DispatchingClickListener
import unnamed.Helpers
import unnamed.IntroductionBinding
import unnamed.LambdaDispatcher2
import unnamed.OnboardingLoggerAction
import unnamed.PageChangeHandler
import unnamed.ViewBindingActivity
import unnamed.ViewTouchListener
import unnamed.setupPagerNavigation

class IntroductionActivity : ViewBindingActivity<IntroductionBinding>(IntroductionBinding::class) {

    /**
     * Computed once on first read and cached. The onboardingLogger initializer below reads it
     * during construction. The result must be a Boolean, or the cast throws.
     */
    private val hideScrollView: Boolean by lazy { LambdaDispatcher2(22)() as Boolean }

    // The flag is read while the activity is constructed and handed to the lazy initializer.
    val onboardingLogger = lazy(OnboardingLoggerAction(hideScrollView))

    override suspend fun onBindingCreated(binding: IntroductionBinding, savedInstanceState: Bundle?) {
        // Logged on every binding creation, whatever page the pager later restores to.
        AnalyticsTracker.logEvent(AnalyticsEvent.introductionFirstScreenShown)
        if (hideScrollView) {
            binding.aiScrollView.visibility = View.INVISIBLE
        }
        ActivityUtils.setStatusBarColor(window, ContextCompat.getColor(this, R.color.colorWhite))
        binding.aiScrollView.setOnTouchListener(ViewTouchListener(binding, 3))
        // The adapter is assigned before the change listener, back handling and step tabs are
        // wired to the pager.
        binding.aiViewPager.adapter = CourseFragmentAdapter(this, supportFragmentManager)
        binding.aiViewPager.addOnPageChangeListener(PageChangeHandler(1, binding, this))
        // System back steps back one page; on the first page it leaves as usual.
        setupPagerNavigation(binding.aiViewPager) { binding.aiViewPager.run { (currentItem == 0).also { if (!it) currentItem-- } } }
        binding.aiTabSteps.attachViewPager(binding.aiViewPager)
        binding.aiBtnRight.setOnClickListener(ClickDispatcher(5, binding, this))
        binding.aiBtnLeft.setOnClickListener(DispatchingClickListener(binding, 20))
    }

    companion object {
        /** The page the introduction opens on. */
        const val DEFAULT_PAGE = 0


        @JvmStatic
        fun logScreenShown(activity: IntroductionActivity) {
            with(activity) {
                // Converts the zero-based page to a screen number. For example, page 1 becomes 2
                // and logs the second-screen event. Pages past the third log nothing.
                when (binding.aiViewPager.currentItem.inc()) {
                    1 -> AnalyticsTracker.logEvent(AnalyticsEvent.introductionFirstScreenShown)
                    2 -> AnalyticsTracker.logEvent(AnalyticsEvent.introductionSecondScreenShown)
                    3 -> AnalyticsTracker.logEvent(AnalyticsEvent.introductionThirdScreenShown)
                }
            }
        }
    }
}
