package unnamed

import kotlinx.coroutines.CoroutineScope

/** A tap on the walking tip (ClickDispatcher2 kind 11): the walk-through moves on from it. */
class SyncCoroutine(private val tip: WalkingTipView, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tip.onNextListener?.invoke()
    }
}
