package unnamed

import com.miralix.godog.data.entity.Section

class SkuLoadingCoroutine(arity: Int, completion: CoroutineContinuation?) :
    SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(receiver: Any?, completion: CoroutineContinuation): CoroutineContinuation =
        SkuLoadingCoroutine(2, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as LaunchScope, completion as CoroutineContinuation) as SkuLoadingCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var outcome = result
        val failure: Exception
        // Label 2 means resumed with product details. A failure there is reported and null is
        // returned.
        if (label == 2) {
            try {
                ResultChecks.throwOnFailure(outcome)
                return outcome
            } catch (e: Exception) {
                failure = e
            }
        } else {
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(outcome)
                    val query = ContentRepository.formingSampleConfig(Section::class.java, FetchPolicy.DEFAULT)
                    // The label is set before the call that may suspend, so the resume continues
                    // at label 1.
                    label = 1
                    outcome = QueryRunner.execute(query, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A failed query result is thrown here, outside the try, so it is not reported.
                1 -> ResultChecks.throwOnFailure(outcome)
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            val loaded = outcome as LoadResult
            try {
                // Any non-success load returns null without reporting.
                if (loaded !is SuccessResult) {
                    return null
                }
                @Suppress("UNCHECKED_CAST")
                val sections = (loaded.data as Iterable<Section>).filter { !it.sku.isNullOrBlank() }
                val productsSkus = sections.map { it.sku }
                // Lifetime skus are always queried, even when no section has a sku. All are
                // queried as INAPP.
                val allSkus = productsSkus + BillingManager.lifetimeSkus
                val client = BillingManager.billingClient
                val builder = ParamsBuilder()
                builder.setProductList(BillingManager.toProductList(allSkus, ProductType.INAPP))
                val params = ProductDetailsParams(builder)
                label = 2
                // The callback completes this deferred, and await suspends until billing answers.
                val deferred = DeferredFactory.create()
                val callback = ProductDetailsCallback(6)
                callback.deferred = deferred
                client.queryProductDetailsAsync(params, callback)
                outcome = deferred.await(this)
                if (outcome === suspended) {
                    return suspended
                }
                return outcome
            } catch (e: Exception) {
                failure = e
            }
        }
        // Exceptions from building the query or from billing are reported, then null is returned.
        ParamsBuilder.log(arrayOf<Any?>())
        CrashReporter.getInstance().recordException(failure)
        return null
    }
}
