package unnamed

import com.miralix.godog.view.walking.profile.WalkingWeeksProfileProgressView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What [view] runs while it is attached: its weeks flow fills the weeks pager and the selected
 * day, with the dog's daily goal, fills the day panel. The two are collected side by side.
 */
class WalkingWeeksLifecycleCollector(
    private val view: WalkingWeeksProfileProgressView,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { view.weeksFlow.collect(WeeksProfileProgressCollector(view, 0)) }
        view.dayWithDailyPoints.collect(WeeksProfileProgressCollector(view, 1))
    }
}
