/*
 * Builds the health screen: a header bar, a paged container of sections switched by segmented
 * buttons, and an add button whose action and visibility depend on the selected section.
 * onBindingReady wires all views and listeners, then suspends collecting the current dog combined
 * with purchase state until that flow ends or its scope is cancelled.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.MarginPageTransformer
import com.miralix.godog.R
import com.miralix.godog.activity.CreateReminderActivity
import com.miralix.godog.activity.SubscriptionActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class HealthSectionFragment : BindingFragment<FragmentHealthSectionBinding>(FragmentHealthSectionBinding::class) {

    val createReminderLauncher = registerResult(
        ActivityContract(CreateReminderActivity::class.java), this, SectionListenerImpl(this, 0)
    )
    val resultLauncher = registerResultLauncher(this) { }

    override suspend fun onBindingReady(
        binding: FragmentHealthSectionBinding, view: View, savedInstanceState: Bundle?
    ) {

        HealthHeaderBinding.bind(binding.root).apply {
            lhtBack.setOnClickListener(HealthClickListener(this@HealthSectionFragment, 1))
            lhtArcBackground.background = requireContext().getContextDrawable(R.drawable.health_toolbar_color)
            lhtHeaderImage.setImageDrawable(requireContext().getContextDrawable(R.drawable.ic_health_header))
            lhtTitle.text = getString(R.string.health_and_care)
            binding.root.addTransitionListener(HealthToolbarScrollListener(this))
        }

        val healthSectionAdapter = BottomNavAdapter(lifecycle, childFragmentManager)
        binding.ahdContainer.apply {
            adapter = healthSectionAdapter
            // With n sections, a limit of n - 1 keeps every page attached whichever one is shown.
            offscreenPageLimit = healthSectionAdapter.sections.size - 1
            (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

            val margin = requireContext().resources.getDimension(R.dimen.health_content_padding).toInt()
            setPageTransformer(MarginPageTransformer(margin))
        }

        // Each segmented button is given its own index, so button position must match page
        // position.
        binding.ahdSection.apply {
            (binding.ahdContainer).let { pager ->
                this.binding.segmentedButtonGroup.buttons.forEachIndexed { index, it ->
                    it.setOnClickListener(SegmentClickListener(pager, index, 0))
                }
                pager.registerOnPageChangeCallback(SectionPageCallback(this, 2))
            }
            setSectionListener(SectionListenerImpl(this@HealthSectionFragment, 1))
        }

        binding.ahdAddButton.setOnClickListener(HealthClickListener(this@HealthSectionFragment, 0))

        if (LocaleProvider.shouldShowHint) {
            launchForScope(HintCoroutine(this))
        }

        // collect() suspends here for as long as the combined flow runs, so code placed after it
        // will not run during setup.
        combine(
            DogDataManager.getCurrentDogSource().asFlow(),
            BillingManager.purchaseStateFlow,
            DogStateCombiner(this)
        ).collect()
    }

    /**
     * Pager position is used as a SectionType ordinal, so pages must stay in enum declaration
     * order; binding!! throws once the view is destroyed.
     */
    val selectedTab: SectionType get() = SectionType.values()[binding!!.ahdContainer.currentItem]

    fun onAddButtonClicked() {
        // Selectable sections open reminder creation; otherwise the subscription screen opens.
        // activity!! and the BaseActivity cast throw if the fragment is detached or hosted by
        // another activity type.
        if (selectedTab.isSelectable) {
            createReminderLauncher.launch(ReminderInput(selectedTab, ScreenName.healthScreen), null)
        } else {
            val context = activity!!
            startActivity(
                SubscriptionActivity.createSubscriptionIntent(
                    context as BaseActivity, OnboardingFlow.addReminderFromEventDetails, ScreenName.healthScreen
                )
            )
        }
    }

    fun updateAddButtonVisibility() {
        // Does nothing until a current dog is loaded.
        val dog = DogDataManager.getCurrentDogSource().value ?: return
        // This when is used as a value, so every SectionType needs a branch here.
        val isVisible = when (selectedTab) {
            SectionType.REMINDERS -> dog.reminders.isNotEmpty()
            SectionType.EVENTS -> dog.history.isNotEmpty()
        }
        binding!!.ahdRoot.run {
            // The fade must begin before the visibility change so the transition captures both
            // states; isInvisible keeps the button's layout space.
            TransitionManager.beginDelayedTransition(this@run, Fade().apply { addTarget(binding!!.ahdAddButton) })
            binding!!.ahdAddButton.isInvisible = !isVisible
        }
    }
}
