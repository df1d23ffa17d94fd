package unnamed

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * LessonPackageDiscountActivity's launch: waits for a paid state (runSuspendingAction), then closes
 * [target], the discount screen, and ends. [unused] stands for the continuation the compiled form
 * passed.
 */
class DiscountLaunchBlock(override val target: FragmentActivity, unused: Any?) :
    suspend (CoroutineScope) -> Unit, SubscriptionOfferScreen {

    private var scope: CoroutineScope? = null

    override suspend fun invoke(scope: CoroutineScope) {
        this.scope = scope
        runSuspendingAction(this)
    }

    override fun cancel() {
        scope?.cancel()
    }
}
