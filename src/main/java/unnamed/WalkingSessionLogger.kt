/*
 * A one-argument function whose meaning depends on functionType, and whose branches both return
 * Unit. Type 0 records analytics on an AnalyticsLogger. Any other type treats timestamp as a
 * points delta for walking progress, then updates and saves matching DailyProgress entries.
 */
package unnamed

import com.miralix.godog.activity.EnterDogAgeActivity
import com.miralix.godog.data.entity.subcollection.DailyProgress
import com.miralix.godog.data.entity.subcollection.WalkingSession
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import unnamed.SharedUtils.Companion.toLocalDate

class WalkingSessionLogger(
    @JvmField val target: Any?,
    @JvmField val timestamp: Long,
    @JvmField val functionType: Int
) : (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (functionType) {
        0 -> {
            (p1 as AnalyticsLogger).apply {
                // Records the activity's dog flow, and the age in whole months from the
                // timestamp's local date to today. For example, 1 March to 28 May gives 2.
                putEnumValue(EventParam.dogDataFlow, (target as EnterDogAgeActivity).dogFlow.eventValue)
                putLong(
                    EventParam.dogAge,
                    ChronoUnit.MONTHS.between(
                        Instant.ofEpochMilli(timestamp).toLocalDate(),
                        LocalDate.now()
                    )
                )
            }
            Unit
        }

        else -> {
            (p1 as List<List<DailyProgress>>).apply {
                (target as WalkingSession).let { walkingSession: WalkingSession ->
                    forEach {
                        // Only the first entry in each inner list is updated, and only if its
                        // range holds the session start, with both ends included. Lists with no
                        // match are skipped. Points never fall below zero: 5 with a delta of -8
                        // becomes 0. A failed save passes its exception message, or null, to
                        // CaseFunction(7).
                        it.find { progress: DailyProgress ->
                            walkingSession.startTime in progress.startDate..progress.endDate
                        }?.apply { currentPoints = (currentPoints + timestamp).coerceAtLeast(0) }
                            ?.let { progress: DailyProgress ->
                                FirestoreRepository.saveSubCollectionEntity(
                                    DailyProgress::class.java,
                                    progress,
                                    SubCollection.DAILY_PROGRESS
                                ) { CaseFunction(7)(it?.exception?.message) }
                            }
                    }
                }
            }
            Unit
        }
    }
}
