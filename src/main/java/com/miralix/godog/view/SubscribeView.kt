/*
 * Shows a scrollable paywall where the user picks a subscription pack and a weekly or annual plan,
 * then starts the purchase. A pack tab writes `selectedType` and redraws through `updatePlansUi`,
 * and so does `selectPlansFromProducts` once billing products arrive. `updatePlansUi` reads the
 * current purchase state, which can override the tab, then redraws the pack clause rows and both
 * plan cards. At the end of each redraw it reports the selected plan to
 * `onSubscriptionSelectedListener`. `continuePurchase` reads the selected plan from the radio
 * group, logs an analytics event and hands the plan's product details to `BillingManager`.
 */
package com.miralix.godog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView

import com.miralix.godog.R
import com.miralix.godog.activity.BuyLessonsActivity
import com.miralix.godog.activity.SubscriptionActivity

import unnamed.AnalyticsEvent
import unnamed.AnalyticsLogger
import unnamed.AnalyticsPropertyValue
import unnamed.AnalyticsTracker
import unnamed.DensityUtils
import unnamed.BillingManager
import unnamed.ColorFilterHolder
import androidx.transition.ChangeBounds
import com.android.billingclient.api.ProductDetails
import unnamed.ErrorReporter
import unnamed.EventParam
import unnamed.SubscribeClickListener
import unnamed.LayoutSubscriptionBinding
import unnamed.OnboardingFlow
import unnamed.PlanCardBinding
import unnamed.ProductCategory
import unnamed.ScreenName
import unnamed.SubscriptionDetails
import unnamed.SubscriptionPack
import unnamed.SubscriptionPeriod
import androidx.transition.TransitionManager
import unnamed.findActivity
import unnamed.getContextColor
import unnamed.setTextColorRes

class SubscribeView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {
    private var subscriptionItems: List<Any>? = null

    /**
     * Weekly plan model
     */
    private var weeklyPlanModel: SubscriptionDetails? = null
    /**
     * Annual plan model
     */
    private var annualPlanModel: SubscriptionDetails? = null

    /**
     * Assigned once in `init`; inflating with `this` as parent attaches the layout directly under
     * the scroll view.
     */
    private val binding: LayoutSubscriptionBinding

    /**
     * Currently selected tab
     */
    private var selectedType: SubscriptionPack = SubscriptionPack.FULL_PACK

    /**
     * Called at the end of every `updatePlansUi` run that has a selected plan, so it can fire
     * repeatedly with the same plan.
     */
    var onSubscriptionSelectedListener: ((SubscriptionDetails) -> Unit)? = null
    var trigger: OnboardingFlow? = null

    /**
     * The cast is unchecked because the type argument is erased, and the getter repeats it on
     * every access.
     */
    @Suppress("UNCHECKED_CAST")
    private val plansGroupWithType: ConstraintRadioGroup<SubscriptionDetails>
        get() = binding.plansGroup as ConstraintRadioGroup<SubscriptionDetails>

    init {
        binding =
            LayoutSubscriptionBinding.inflate(LayoutInflater.from(context), this)

        // A tab change replaces the pack choice and redraws at once, but `updatePlansUi` may
        // override it from the purchase state.
        binding.subscribeType.setChangeListener { type ->
            selectedType = type
            updatePlansUi()
        }
        binding.subscribeType.setType(selectedType)
    }

    /**
     * Returns true only when all six product ids are present. `first` throws for a missing id, and
     * the exception is reported with the whole list before returning false. The four monthly and
     * health lookups are made only to require those products; their values are not used. They run
     * first, so a missing one leaves both plan models untouched. A missing annual product,
     * however, leaves the weekly model already replaced.
     */
    fun selectPlansFromProducts(productDetailsList: ArrayList<ProductDetails>): Boolean {
        return try {
            // Fails if any of the expected products is missing
            val monthlyDetails =
                productDetailsList.first { p -> p.productId == "subscription_monthly" }
            val annuallyDetails =
                productDetailsList.first { p -> p.productId == "subscription_annually" }
            val healthMonthlyDetails =
                productDetailsList.first { p -> p.productId == "health_subscription_monthly" }
            val healthAnnuallyDetails =
                productDetailsList.first { p -> p.productId == "health_subscription_annually" }
            weeklyPlanModel = SubscriptionDetails(
                productDetailsList.first { p -> p.productId == "full_subscription_weekly" }
            )
            annualPlanModel = SubscriptionDetails(
                productDetailsList.first { p -> p.productId == "full_subscription_annually" }
            )

            // The annual plan is preselected before the redraw, so the listener first receives the
            // annual plan.
            plansGroupWithType.selectedModel = annualPlanModel
            updatePlansUi()
            true
        } catch (e: Exception) {
            ErrorReporter.logException()
            ErrorReporter.getReporter().apply {
                // The product list is attached as a custom key before the exception is recorded,
                // so the report shows which ids were present.
                setCustomKey("productDetailsList", productDetailsList.joinToString())
                recordException(e)
            }
            false
        }
    }

    fun updatePlansUi() {
        val purchaseState = BillingManager.purchaseStateFlow.value
        // Health takes priority: if both health and lessons are owned, the category is HEALTH.
        val type = when {
            purchaseState.health -> ProductCategory.HEALTH
            purchaseState.lessons -> ProductCategory.LESSONS
            else -> ProductCategory.ALL
        }

        // Only when nothing is owned is the tab choice kept; the price texts then animate their
        // size change as the new prices are set below.
        if (type == ProductCategory.ALL) {
            val set = ChangeBounds().apply {
                addTarget(binding.annualPlan.price)
                addTarget(binding.weeklyPlan.price)
            }
            TransitionManager.beginDelayedTransition(this, set)
        } else {
            // Owning a category forces the matching pack on every redraw, whatever tab was chosen.
            selectedType = when (type) {
                // Unreachable because this branch runs only when the category is not ALL; `when`
                // still needs the case to be exhaustive.
                ProductCategory.ALL -> throw IllegalStateException()
                ProductCategory.LESSONS -> SubscriptionPack.LESSONS
                ProductCategory.HEALTH -> SubscriptionPack.HEALTH
            }
        }

        val checkIcon = R.drawable.ic_subscription_check
        val uncheckIcon = R.drawable.ic_subscription_unchecked
        // A clause included in the pack gets the check icon at full opacity; an excluded one gets
        // the unchecked icon faded to half. FULL_PACK includes both clauses.
        when (selectedType) {
            SubscriptionPack.LESSONS -> {
                binding.iconLessonsClause.setImageResource(checkIcon)
                binding.iconLessonsClause.animate().alpha(1f)
                binding.textLessonsClause.animate().alpha(1f)
                binding.iconHealthClause.setImageResource(uncheckIcon)
                binding.iconHealthClause.animate().alpha(0.5f)
                binding.textHealthClause.animate().alpha(0.5f)
            }
            SubscriptionPack.HEALTH -> {
                binding.iconLessonsClause.setImageResource(uncheckIcon)
                binding.iconLessonsClause.animate().alpha(0.5f)
                binding.textLessonsClause.animate().alpha(0.5f)
                binding.iconHealthClause.setImageResource(checkIcon)
                binding.iconHealthClause.animate().alpha(1f)
                binding.textHealthClause.animate().alpha(1f)
            }
            SubscriptionPack.FULL_PACK -> {
                binding.iconLessonsClause.setImageResource(checkIcon)
                binding.iconLessonsClause.animate().alpha(1f)
                binding.textLessonsClause.animate().alpha(1f)
                binding.iconHealthClause.setImageResource(checkIcon)
                binding.iconHealthClause.animate().alpha(1f)
                binding.textHealthClause.animate().alpha(1f)
            }
        }

        val weeklyPlan = weeklyPlanModel
        val annualPlan = annualPlanModel
        val weeklyIntroOffer = weeklyPlan?.details?.let { BillingManager.getLowestOffer(it) }
        val annualIntroOffer = annualPlan?.details?.let { BillingManager.getLowestOffer(it) }
        // The cards are filled only when both plans and both lowest offers exist; otherwise they
        // keep their old content, but the listener below still fires.
        if (weeklyPlan != null && annualPlan != null &&
            weeklyIntroOffer != null && annualIntroOffer != null) {
            // Updating weekly subscription model
            binding.weeklyPlan.root.setModel(weeklyPlan)
            binding.weeklyPlan.title.setText(context.getString(R.string.weekly_plan))
            binding.weeklyPlan.price.setText(weeklyPlan.formatPrice())
            binding.weeklyPlan.bottomTitle.setText(context.getString(R.string.per_week))
            binding.weeklyPlan.setPlanTextColor(plansGroupWithType.selectedModel == weeklyPlan)
            binding.weeklyPlan.discount.visibility = View.INVISIBLE

            // Updating yearly subscription model
            binding.annualPlan.root.setModel(annualPlan)
            binding.annualPlan.title.setText(context.getString(R.string.annual_plan))
            binding.annualPlan.price.setText(annualPlan.formatPrice())
            binding.annualPlan.bottomTitle.setText(context.getString(R.string.per_year))
            // The saving compares the per-day prices of the two lowest offers, taken as an
            // absolute percentage. For example, annual 52 and weekly 2 give 52/365 ≈ 0.142 and 2/7
            // ≈ 0.286, so the difference is about 0.143. Dividing by 0.286 and multiplying by 100
            // shows about 50%.
            binding.annualPlan.discount.setText(
                "${
                    context.getString(R.string.save_money)
                } ${DensityUtils.formatPercent(
                    Math.abs(((annualIntroOffer.price / 365) - (weeklyIntroOffer.price / 7)) / (weeklyIntroOffer.price / 7) * 100)
                )}%"
            )
            // The discount badge keeps its own colour only while the annual card is selected;
            // otherwise it is tinted dark grey.
            binding.annualPlan.discount.background.apply {
                colorFilter = if (binding.annualPlan.root.isSelected) {
                    null
                } else {
                    ColorFilterHolder(context.getContextColor(R.color.darkGrey))
                }
            }

            binding.annualPlan.setPlanTextColor(plansGroupWithType.selectedModel == annualPlan)
            // Each card gets a click listener with its own index: 0 for weekly and 1 for annual.
            binding.weeklyPlan.root.selectedListener = SubscribeClickListener(this, 0)
            binding.annualPlan.root.selectedListener = SubscribeClickListener(this, 1)
        }

        plansGroupWithType.selectedModel?.let { onSubscriptionSelectedListener?.invoke(it) }
    }

    /**
     * Does nothing when no activity can be found. Any exception, including a failed cast of the
     * selected model, is logged and stops the billing flow from launching.
     */
    fun continuePurchase() {
        findActivity()?.let { activity ->
            try {
                val selectedPlan = binding.plansGroup.getSelectedModel() as SubscriptionDetails
                // MONTHLY is mapped as well, although this view only loads weekly and annual
                // plans.
                val subscriptionType = when ((selectedPlan as SubscriptionDetails).period) {
                    SubscriptionPeriod.MONTHLY -> AnalyticsPropertyValue.subscriptionMonthly
                    SubscriptionPeriod.ANNUAL -> AnalyticsPropertyValue.subscriptionAnnual
                    SubscriptionPeriod.WEEKLY -> AnalyticsPropertyValue.subscriptionWeekly
                }
                AnalyticsTracker.trackEvent(AnalyticsEvent.subscriptionContinuePressed) {
                    it.putValue(EventParam.subscriptionType, subscriptionType)
                    purchaseFor(it)
                }
                // Runs only after the analytics call returns, with the `ProductDetails` of the
                // selected plan.
                BillingManager.launchBillingFlow(activity, selectedPlan.details)
            } catch (ex: Exception) {
                ErrorReporter.logError()
            }
        }
    }

    /**
     * Adds a source screen only for the two purchase activities; any other host activity, or none,
     * adds nothing.
     */
    fun purchaseFor(p: AnalyticsLogger) {
        findActivity()?.let { activity ->
            val screen = when (activity) {
                is SubscriptionActivity -> ScreenName.purchaseSubscription
                is BuyLessonsActivity -> ScreenName.purchaseLessonsPackage
                else -> null
            }
            screen?.let { p.putSourceScreen(it) }
        }
    }

    companion object {
        const val DEFAULT_TYPE_INDEX = 0

        @JvmStatic
        fun PlanCardBinding.setPlanTextColor(isSelected: Boolean) {
            val colorId = if (isSelected) R.color.violet75 else R.color.colorTitleText
            title.setTextColorRes(colorId)
            price.setTextColorRes(colorId)
        }
    }
}

/** The lesson-pack screen names what opened the paywall through this call; it sets [SubscribeView.trigger]. */
fun SubscribeView.setTrigger(trigger: OnboardingFlow?) {
    this.trigger = trigger
}
