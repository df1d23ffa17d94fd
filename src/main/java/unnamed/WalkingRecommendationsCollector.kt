package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/** Shows each current dog on the recommendations sheet as it loads or changes. */
class WalkingRecommendationsCollector(
    private val fragment: WalkingRecommendationsFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = StateCollector(fragment, 5)
        DogDataManager.currentDogSource.asFlow().filterNotNull().collect { collector.emit(it) }
    }
}
