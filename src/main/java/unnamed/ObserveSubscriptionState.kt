package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as walkingProgress is collected. Each value goes through a StateCollector.
 */
private suspend fun WalkingFragment.observeSubscriptionState(stateConsumer: WalkingFragmentBinding) {
    walkingProgress.collect(StateCollector(stateConsumer, 19))
}

/** WalkingFragment's weeks strip follows the current dog's walked weeks while the screen lives. */
class ObserveSubscriptionState(
    private val fragment: WalkingFragment,
    private val binding: WalkingFragmentBinding,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeSubscriptionState(binding)
}
