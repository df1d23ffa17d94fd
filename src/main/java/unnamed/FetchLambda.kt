package unnamed

import kotlinx.coroutines.CoroutineScope

class FetchLambda(val discountConfig: DiscountConfig) : suspend (CoroutineScope) -> Any? {
    /**
     * Each call loads the held discount config's offer anew.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Any? = loadDiscountModel(
            discountConfig)
}
