/*
 * Shows the subscription offer from a view binding, with the trigger, an optional result receiver
 * and an optional source screen read from the launching intent. onBindingCreated styles the
 * window, wires close and continue, and keeps the plan list filled from the billing product flow.
 * When the screen is closed for good without a subscription, onDestroy may open the lesson package
 * discount screen, depending on the trigger.
 */
package com.miralix.godog.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import com.miralix.godog.R
import unnamed.ActivitySubscriptionBinding
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.BillingManager
import unnamed.BackPressHandler
import unnamed.ClickDispatcher2
import unnamed.OnboardingFlow
import unnamed.ScreenName
import unnamed.ViewBindingActivity
import unnamed.applyStatusBarColor
import unnamed.intentExtra
import unnamed.subscriptionCloseCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class SubscriptionActivity : ViewBindingActivity<ActivitySubscriptionBinding>(ActivitySubscriptionBinding::class), BackPressHandler {

    companion object {}

    override fun handleBackPress(): Boolean {
        AnalyticsTracker.logEvent(AnalyticsEvent.subscriptionExitPressed)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recreation such as rotation (isFinishing is false) or an existing subscription returns
        // early. The offer therefore follows only a real close, for example the finish() from the
        // close button.
        if (!isFinishing || BillingManager.purchaseStateFlow.value.hasSubscription()) return

        // Only the three trigger kinds at these positions lead to the discount offer
        when (trigger.ordinal) {
            12, 13, 14 -> startActivity(Intent(this, LessonPackageDiscountActivity::class.java))
        }
    }

    val resultReceiver: ResultReceiver? by intentExtra("receiver")
    internal val trigger: OnboardingFlow by intentExtra("trigger")
    internal val sourceScreenName: ScreenName? by intentExtra("sourceScreenName")

    override suspend fun onBindingCreated(binding: ActivitySubscriptionBinding, savedInstanceState: Bundle?) {
        with(binding) {
            applyStatusBarColor(window, Color.parseColor("#6438A6"))

            asImage.setImageResource(R.drawable.ic_subscription_activity_header)

            asSubscription.trigger = trigger

            asClose.setOnClickListener { finish() }

            asContinue.setOnClickListener(ClickDispatcher2(binding, 7))

            // Continue is enabled only while the selected plan reports a non-null free trial
            // duration.
            asSubscription.onSubscriptionSelectedListener = { trialPeriod ->
                asContinue.isEnabled = BillingManager.getFreeTrialDuration(trialPeriod.details) != null
            }

            val value = BillingManager.purchaseStateFlow.value
            // An existing subscription closes the screen at once, and onDestroy then sees the
            // subscription and opens nothing.
            if (value.hasSubscription()) {
                finish()
            } else {
                lifecycleScope.launch { subscriptionCloseCoroutine(this@SubscriptionActivity) }
            }

            AnalyticsTracker.trackEvent(AnalyticsEvent.subscriptionScreenShown) {
                trigger.name
                value.hasSubscription()
            }

            // collect suspends for as long as the flow emits, so it has to stay the last step.
            // Each emission replaces the view's plans with a new list of product details.
            BillingManager.createPurchaseFlow().collect { plans -> asSubscription.selectPlansFromProducts(ArrayList(plans.map { it.details })) }
        }
    }
}
