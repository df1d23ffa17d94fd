/*
 * Starts a concurrent QueryPurchaseJob for each purchase whose c() returns false, waits for all of
 * them, and then schedules AppHudSync.sync() five seconds later under the "AppHudSync" token if
 * any job was started.
 */
package unnamed

import com.android.billingclient.api.Purchase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class PurchaseSyncJob(
    private val billingManager: BillingManager2,
    private val purchases: List<Purchase>?
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        ErrorReporter.log(billingManager.TAG)
        var trackHaveChanged = false
        purchases?.let {
            it
                .filter { !it.c() }
                .map {
                    trackHaveChanged = true
                    coroutineScope.async(block = QueryPurchaseJob(it))
                }
                .awaitAll()
        }
        // The flag is set only inside map, so a null list or one where every purchase is filtered
        // out schedules no sync.
        if (trackHaveChanged) {
            AppUtils.postDelayedWithToken(TimeUnit.SECONDS.toMillis(5), "AppHudSync") {
                AppHudSync.sync()
            }
        }
    }
}
