/*
 * Turns the screen's tier into one BillingManager call on the purchase-state flow. Ordinal 0 calls
 * updateState with state and timestamp false, 1 calls applyState with timestamp false, and 2 calls
 * applyState with state false.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

class ModeSwitchAction(
    private val screen: ModeHolder,
) {
    suspend operator fun invoke() {
        when (screen.tier.ordinal) {
            0 -> {
                BillingManager.updateState(
                    _purchaseState = BillingManager.purchaseStateFlow,
                    state = false,
                    timestamp = false
                )
            }
            1 -> {
                BillingManager.applyState(
                    _purchaseState = BillingManager.purchaseStateFlow,
                    timestamp = false,
                )
            }
            2 -> BillingManager.applyState(
                _purchaseState = BillingManager.purchaseStateFlow,
                state = false,
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
