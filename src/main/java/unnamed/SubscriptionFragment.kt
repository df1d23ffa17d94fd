/*
 * Shows a subscription screen offering a weekly and an annual plan taken from the billing flow. On
 * binding, the first list emitted by that flow is searched for both plan products, and setup stops
 * quietly if either is missing. Both plans are bound to a radio group that starts on the annual
 * plan, and selection changes go to PurchaseTrackingLambda. updatePlanCards fills in the texts,
 * colors and savings label, and passes the selected plan to a CreateDogParent host.
 */
package unnamed

import com.miralix.godog.view.selectedModel
import com.miralix.godog.view.setModel
import com.miralix.godog.view.setOnSelectedListener
import androidx.core.content.ContextCompat

import android.os.Bundle
import android.view.View
import com.miralix.godog.R
import com.miralix.godog.activity.CreateDogActivity
import com.miralix.godog.view.ConstraintRadioGroup
import com.miralix.godog.view.SubscribeView
import kotlinx.coroutines.flow.first

class SubscriptionFragment : BindingFragment<SubscriptionBinding>(SubscriptionBinding::class), SubscriptionCallbacks {

    override fun isNavBarVisible(): Boolean = false

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent(AnalyticsEvent.subscriptionScreenShown) { }
    }

    override suspend fun onBindingReady(b: SubscriptionBinding, view: View, savedInstanceState: Bundle?) =
        bindSubscriptionPlans(b)

    suspend fun bindSubscriptionPlans(b: SubscriptionBinding) {
        // Close uses the back dispatcher, so the host's back handling decides what happens.
        b.ftgpClose.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        try {
            // Only the annual card shows a savings label, so the weekly one is hidden.
            b.ftgpWeeklyPlan.discount.setVisibility(View.INVISIBLE)
            val detailsList = BillingManager.createPurchaseFlow()
            // Only the first emission is used; later updates to the flow are ignored.
            val subscriptions = detailsList.first()
            val weeklySubscription = subscriptions.firstOrNull { subscription ->
                subscription.purchase.productId == "full_subscription_weekly"
            } as SubscriptionDetails? ?: return
            val yearlySubscription = subscriptions.firstOrNull { subscription ->
                subscription.purchase.productId == "full_subscription_annually"
            } as SubscriptionDetails? ?: return

            b.ftgpWeeklyPlan.root.setModel(weeklySubscription)
            b.ftgpAnnualPlan.root.setModel(yearlySubscription)
            val ftgpPlansGroup = b.ftgpPlansGroup as ConstraintRadioGroup<SubscriptionDetails>
            // Preselecting the annual plan gives updatePlanCards a non-null selectedModel on its
            // first call.
            ftgpPlansGroup.setSelectedModel(yearlySubscription)
            ftgpPlansGroup.setOnSelectedListener { PurchaseTrackingLambda(this, b, weeklySubscription, yearlySubscription, 1)(it) }
            updatePlanCards(b, weeklySubscription, yearlySubscription)
        } catch (e: Exception) {
            ErrorReporter.report()
        }
    }

    fun updatePlanCards(q: SubscriptionBinding, weeklySubscription: SubscriptionDetails, yearlySubscription: SubscriptionDetails) {
        val context = requireContext()
        val ftgpPlansGroup = q.ftgpPlansGroup as ConstraintRadioGroup<SubscriptionDetails>
        // If nothing is selected or either plan has no lowest offer, no card text is set at all.
        val selectedModel = ftgpPlansGroup.selectedModel ?: return
        val weeklyOffer = BillingManager.getLowestOffer(weeklySubscription.purchase)
            ?: return
        val lowestOffer = BillingManager.getLowestOffer(yearlySubscription.purchase)
            ?: return

        q.ftgpWeeklyPlan.title.setText(requireContext().getString(R.string.weekly_plan))
        q.ftgpWeeklyPlan.price.setText(weeklySubscription.formatPrice())
        q.ftgpWeeklyPlan.bottomTitle.setText(context.getString(R.string.per_week))
        tintPlanCard(q.ftgpWeeklyPlan, selectedModel.equals(weeklySubscription))

        // Savings example: an annual offer of 52 and a weekly offer of 2 give 52/365 ≈ 0.142 and
        // 2/7 ≈ 0.286 per day, so |(0.142 − 0.286) / 0.286 × 100| ≈ 50%.
        q.ftgpAnnualPlan.title.setText(context.getString(R.string.annual_plan))
        q.ftgpAnnualPlan.price.setText(yearlySubscription.formatPrice())
        q.ftgpAnnualPlan.bottomTitle.setText(context.getString(R.string.per_year))
        // Percentage saved per day by the annual plan compared to the weekly plan
        q.ftgpAnnualPlan.discount.text = context.getString(
            R.string.save_money
        ) + " " + DensityUtils.formatPercent(
            Math.abs(
                (lowestOffer.price / 365 - weeklyOffer.price / 7) / (weeklyOffer.price / 7) * 100
            )
        ) + "%"

        // The grey filter follows the root view's isSelected flag, not selectedModel; null clears
        // the tint.
        q.ftgpAnnualPlan.discount.background.setColorFilter(
            if (!q.ftgpAnnualPlan.root.isSelected) ColorFilterHolder(
                ContextCompat.getColor(
                    context,
                    R.color.darkGrey
                )
            ) else null
        )
        tintPlanCard(q.ftgpAnnualPlan, selectedModel.equals(yearlySubscription))

        val parent = activity
        // The cast assumes every CreateDogParent host is a CreateDogActivity.
        if (parent is CreateDogParent) {
            (parent as CreateDogActivity).subscriptionDetails = selectedModel
            parent.buySubscriptionButton.trialText = SubscriptionTextFormatter.buildSubscriptionText(parent, selectedModel)
        }
    }

    /**
     * A selected card uses violet75 for both title and price, while an unselected one uses two
     * different colors.
     */
    fun tintPlanCard(i: PlanCardBinding, isSelected: Boolean) {
        val titleColor = if (isSelected) R.color.violet75 else R.color.greyViolet8
        val priceColor = if (isSelected) R.color.violet75 else R.color.colorTitleText
        ViewUtils.setTextColorRes(i.title, titleColor)
        ViewUtils.setTextColorRes(i.price, priceColor)
    }
}
