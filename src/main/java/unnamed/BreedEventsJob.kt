package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * Hands each breed the page holds (the one it was opened with, then each pick) to StateCollector
 * kind 8, which keeps it as the selection and tells the host.
 */
class BreedEventsJob(
    private val fragment: BreedSelectFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.selectedBreedState.filterNotNull().collect(StateCollector(fragment, 8))
    }
}
