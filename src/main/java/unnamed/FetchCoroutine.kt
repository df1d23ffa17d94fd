package unnamed

import kotlinx.coroutines.CoroutineScope

class FetchCoroutine(
    private val receiver: WalkingFragment,
    private val callback: WalkingFragmentBinding,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Collects the fragment's progress state into the callback; never completes normally.
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs until progressState finishes or the calling scope is cancelled.
        receiver.progressState.collect(CallbackCollector(callback, 19))
    }
}
