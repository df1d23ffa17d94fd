/*
 * Waits five seconds, then starts the billing connection; a failure is reported and then treated
 * as a disconnect.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun connectBillingClient() {
    delay(5000)
    runCatching { BillingManager.billingClient.startConnection(BillingManager) }
        .onFailure { ErrorReporter.report() }
        .onFailure { BillingManager.onBillingServiceDisconnected() }
}
