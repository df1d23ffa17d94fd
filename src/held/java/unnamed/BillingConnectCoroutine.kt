package unnamed

import kotlinx.coroutines.delay

suspend fun connectBillingClient() {
    // Waits five seconds, then reports any failed start and treats it as a disconnect.
    delay(5000)
    runCatching { billingClient.startConnection(billingClientStateListener) }
        .onFailure { ErrorReporter.report() }
        .onFailure { billingClientStateListener.onBillingServiceDisconnected() }
}
