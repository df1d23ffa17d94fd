/*
 * Pairs a billing result with the purchases list that comes with it.
 */
package unnamed

data class PurchasesResult(
    val billingResult: BillingManager2,
    val purchasesList: List<*>,
)
