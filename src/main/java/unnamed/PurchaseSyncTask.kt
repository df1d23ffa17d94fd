package unnamed

import androidx.lifecycle.asFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched at start-up: each time the user record loads or changes, raises the purchase flags for
 * the subscriptions stored on it (syncSubscriptions). The constructor takes the arity and
 * continuation of the start-up launch.
 */
class PurchaseSyncTask(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DogDataManager.userSource.asFlow().collect { user ->
            if (user != null) syncSubscriptions(user, Unit)
        }
    }
}
