/*
 * Shows the walking screen: a pager of walking sessions, a weekly progress view and an add button,
 * all wired once the binding is ready. On resume it logs the screen and may launch a hint
 * coroutine. The progress flows and the pager adapter are built lazily on first use.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class WalkingFragment : BindingFragment<WalkingFragmentBinding>(WalkingFragmentBinding::class) {
    private var walkingScreenShown = false
    /**
     * An unsynchronized lazy that returns the fragment itself, so the view model below is scoped
     * to this fragment.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModel: WalkingListViewModel by viewModels({ viewModelOwner.value })
    val walkingProgress: Flow<List<WeekItem>> by lazy(WalkingLambda(this, 0))
    val progressState: Flow<Pair<List<SessionGroup>, LocalDate>> by lazy(WalkingLambda(this, 1))
    val pagerAdapter: WalkingSessionPagerAdapter by lazy(WalkingLambda(this, 2))

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingListScreenShown)
        this.viewModel.dataManager
        // The hint coroutine starts only when the lessons progress source holds no successful
        // non-empty list and the walking hint flag is still false.
        val cw =
            DogDataManager.lessonsProgressSource.value as ResetResult?
        if (cw !is ResetSuccess || (cw.data as List<*>).isEmpty()) {
            if (!LocaleProvider.walkingHintShown) {
                Coroutines.launch(this, LayoutAttachCoroutine(this))
            }
        }
    }

    override suspend fun onBindingReady(binding: WalkingFragmentBinding, view: View, bundle: Bundle?) {
        val q = binding as WalkingFragmentBinding
        q.addWalkingButton.setOnClickListener(ClickDispatcher2(this, 9))
        // The pager does not save or restore its own view state across recreation.
        q.fwViewPager.setSaveEnabled(false)
        q.fwViewPager.setAdapter(pagerAdapter)
        val fwViewPager: ViewPager2 = q.fwViewPager
        val lq1 = PageChangeCallback(this, 3)
        fwViewPager.registerOnPageChangeCallback(lq1)
        q.weeksProgressView.setOnDayClickAction(
            SwitchedLambda(
                this,
                18
            )
        )
        q.weeksProgressView.setOnClickForGoBackButton(
            WalkingLambda(
                this,
                3
            )
        )
        q.weeksProgressView.setOnTodayClickAction(
            WalkingLambda(
                this,
                4
            )
        )
        Coroutines.launch(this, ObserveSubscriptionState(this, q, null))
        Coroutines.launch(this, FetchCoroutine(this, q, null))
    }
}
