package unnamed

import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.LocalDate

/**
 * One day of the walking calendar. completedPercent is the share of the daily goal walked,
 * 0..1, where 1 or more is done.
 */
data class WalkingDay(
    val date: LocalDate,
    val completedPercent: Double,
    val type: DefaultDayType,
    val isToday: Boolean,
    val isSelected: Boolean = false,
    val sessions: List<WalkingSession> = emptyList(),
) {
    val progress: Double get() = completedPercent
    val dayNumber: Int get() = date.dayOfMonth

    fun isFuture(): Boolean = date.isAfter(LocalDate.now())
}
