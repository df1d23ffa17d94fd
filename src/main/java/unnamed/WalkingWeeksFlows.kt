package unnamed

import androidx.lifecycle.asFlow
import com.miralix.godog.data.entity.Dog
import com.miralix.godog.data.entity.subcollection.WalkingSession
import com.miralix.godog.view.walking.profile.DayProgressInfoView
import com.miralix.godog.view.walking.profile.DayWalkingProfileProgressBarView
import com.miralix.godog.view.walking.profile.WalkingDurationAdviceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.ZoneId

/**
 * The flows behind WalkingWeeksProfileProgressView: the current dog's walked weeks (DispatchingFunction0
 * kind 22), the selected day, the weeks with that day marked (kind 23), and the marked day with the
 * dog's daily goal in minutes.
 */
class WalkingWeeksFlows {
    val first: Flow<List<WalkingSession>> = DogDataManager.walkingSessionsSource.asFlow()
        .map { ((it as? ResetSuccess)?.data as? List<*>).orEmpty().filterIsInstance<WalkingSession>() }
    val second: Flow<Dog> = DogDataManager.currentDogSource.asFlow().filterNotNull()

    @Suppress("UNCHECKED_CAST")
    val source = lazy { DispatchingFunction0(this, 22)() as Flow<List<WeekItem>> }
    @Suppress("UNCHECKED_CAST")
    val weeksFlow = lazy { DispatchingFunction0(this, 23)() as Flow<List<WeekItem>> }
    val selectedDay = lazy { MutableStateFlow(LocalDate.now()) }

    @Suppress("UNCHECKED_CAST")
    val dayWithDailyPoints = lazy {
        combine(second, weeksFlow.value.map { selectedOf(it) }, DogPipelineLambda(3, null, 4)) as Flow<Pair<WalkingDay, Long>>
    }

    /** The marked day of [weeks], or an empty one for a selected day outside them. */
    fun selectedOf(weeks: List<WeekItem>): WalkingDay = weeks.flatMap { it.days }.firstOrNull { it.isSelected }
        ?: selectedDay.value.value.let { WalkingDay(it, 0.0, DefaultDayType.DEFAULT, it == LocalDate.now()) }

    /** The weeks WeeksProgressView shows, each day filled to the share of [dog]'s daily points walked. */
    fun weeks(sessions: List<WalkingSession>, dog: Dog): List<WeekItem> {
        val today = LocalDate.now()
        val byDay = sessions.filter { it.dogId == dog.documentId }
            .groupBy { it.startTimeInJavaTime.atZone(ZoneId.systemDefault()).toLocalDate() }
        return WeekCalculator(7).weeks(today).map { week ->
            WeekItem(week.map { date ->
                val walked = byDay[date].orEmpty()
                WalkingDay(
                    date, walked.sumOf { it.activityPoints }.toDouble() / dog.dailyPoints.coerceAtLeast(1),
                    if (walked.isEmpty()) DefaultDayType.DEFAULT else DefaultDayType.walking, date == today, sessions = walked
                )
            })
        }
    }
}
