package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.viewpager2.widget.ViewPager2
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDate
import kotlinx.coroutines.flow.combine

class WalkingFragment : BindingFragment<WalkingFragmentBinding>(WalkingFragmentBinding::class) {
    private var walkingScreenShown = false
    /**
     * NONE mode: no synchronisation, so it is read from the main thread only.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    val viewModel: WalkingListViewModel by viewModels({ viewModelOwner.value })
    /** The user's walks, one group per day that has any, oldest first. */
    val progressState by lazy {
        DogDataManager.walkingSessionsSource.asFlow().combine(viewModel.selectedDate) { result, _ ->
            ((result as? ResetSuccess)?.data as? Collection<*>).orEmpty().filterIsInstance<WalkingSession>()
                .distinctBy { it.id }.groupBy { DateTimeUtils.toLocalDate(it.startTimeInJavaTime) }
                .toSortedMap().map { (day, sessions) -> SessionGroup(day, sessions) }
        }
    }
    private val pagerAdapter: WalkingSessionPagerAdapter by lazy {
        WalkingSessionPagerAdapter(childFragmentManager, lifecycle).apply { sessionGroups = emptyList() }
    }

    /**
     * The screen event is logged on every resume. The hint runs only while lessons progress is not
     * a non-empty ResetSuccess and the hint has not been shown yet.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logEvent(AnalyticsEvent.walkingListScreenShown)
        this.viewModel.dataManager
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
        // The pager does not restore its own saved state; the page comes from the adapter and
        // callbacks instead.
        q.fwViewPager.setSaveEnabled(false)
        q.fwViewPager.setAdapter(pagerAdapter)
        val fwViewPager: ViewPager2 = q.fwViewPager
        // A page turned by hand selects its day.
        fwViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.sessionGroups.getOrNull(position)?.let { viewModel.selectedDate.value = it.date }
            }
        })
        q.weeksProgressView.setOnDayClickAction { day ->
            viewModel.selectedDate.value = day.date
        }
        q.weeksProgressView.setOnClickForGoBackButton {
            requireActivity().finish()
        }
        q.weeksProgressView.setOnTodayClickAction {
            viewModel.selectedDate.value = LocalDate.now()
        }
        // Each change of the walks or of the selected day refreshes the pages and shows that day.
        Coroutines.launch(this) {
            progressState.collect { groups ->
                pagerAdapter.sessionGroups = groups
                pagerAdapter.notifyDataSetChanged()
                val page = groups.indexOfFirst { it.date == viewModel.selectedDate.value }
                if (page >= 0) fwViewPager.setCurrentItem(page, false)
            }
        }
    }
}
