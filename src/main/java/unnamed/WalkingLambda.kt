package unnamed

import androidx.lifecycle.asFlow
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDate
import kotlinx.coroutines.flow.combine

/**
 * WalkingFragment's lazies and strip actions, by kind: 0 the current dog's walked weeks, 1 the
 * user's walks grouped by day (oldest first) with the selected day, 2 the pager's adapter, 3 the
 * strip's back button (closes the screen), else the strip's this-week button (today is selected
 * and the strip turns to this week).
 */
class WalkingLambda<T>(private val fragment: WalkingFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> WalkingWeeksFlows().weeksFlow.value
        1 -> DogDataManager.walkingSessionsSource.asFlow().combine(fragment.viewModel.selectedDate) { result, day ->
            ((result as? ResetSuccess)?.data as? Collection<*>).orEmpty().filterIsInstance<WalkingSession>()
                .groupBy { DateTimeUtils.toLocalDate(it.startTimeInJavaTime) }
                .toSortedMap().map { (date, sessions) -> SessionGroup(date, sessions) } to day
        }
        2 -> WalkingSessionPagerAdapter(fragment.childFragmentManager, fragment.lifecycle).apply { sessionGroups = emptyList() }
        3 -> fragment.requireActivity().finish()
        else -> {
            fragment.viewModel.selectedDate.value = LocalDate.now()
            fragment.binding?.weeksProgressView?.weeksView?.showWeekOf(LocalDate.now())
            Unit
        }
    } as T
}
