package unnamed

class FetchLambda(val discountConfig: DiscountConfig) : suspend (TaskScope) -> Any? {
    /**
     * Each call builds a new processor for the held discount config.
     */
    override suspend operator fun invoke(scope: TaskScope): Any? = DiscountConfigProcessor().process(
            discountConfig)
}
