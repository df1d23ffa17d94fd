package unnamed

/**
 * Any exception from building or running the query is logged and reported, and the function
 * returns null instead of throwing.
 */
suspend fun subscriptionCheck(): Any? {
    return try {
        val productsToQuery =
            BillingManager.toProductList(BillingManager.subscriptionSkus, PurchaseType.SUBSCRIPTION)
        val builder = ProductQueryBuilder()
        builder.setProductList(productsToQuery)
        val params = ProductQueryParams(builder)

        val client = BillingManager.billingClient
        val deferred = createDeferred()
        // Completes the deferred once the billing client answers the query
        val listener = CallbackLambda(6)
        listener.deferred = deferred
        client.queryProductsAsync(params, listener)
        deferred.await()
    } catch (e: Exception) {
        Logging.logger.log()
        CrashReporter.getInstance().recordException(e)
        null
    }
}
