/*
 * Receives one list of daily progress per dog, matched by position to dogIds, picks one entry per
 * dog and saves it under dayTimestamp. With targetTime set, the first entry whose start-to-end
 * range includes it wins; otherwise the first entry that is today. When nothing matches, null is
 * saved.
 */
package unnamed

import com.miralix.godog.data.entity.subcollection.DailyProgress

class DogProgressUpdater(val dayTimestamp: Long, val targetTime: Double?, val dogIds: List<String>) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val value = it as List<List<DailyProgress>>
        value.forEachIndexed { index, dailyProgress ->
            val dogId = dogIds[index]
            val data = if (targetTime != null) {
                // Both bounds are inclusive: a targetTime of 200 matches an entry from 100 to 200.
                dailyProgress.firstOrNull { dogProgressEntity -> dogProgressEntity.endDate >= targetTime && dogProgressEntity.startDate <= targetTime }
            } else {
                dailyProgress.firstOrNull { dogProgressEntity -> dogProgressEntity.isToday() }
            }
            DogDataManager.saveDailyProgress(data, dogId, dayTimestamp)
        }
    }
}
