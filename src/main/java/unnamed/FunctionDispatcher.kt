package unnamed

/**
 * Fills an analytics event's parameters; [kind] selects which. Kinds 12 and 18 mark a deletion
 * (of a dog, of a walk's step) that was asked for and not yet confirmed.
 */
class FunctionDispatcher(private val kind: Int) : (AnalyticsLogger) -> Any? {
    override fun invoke(logger: AnalyticsLogger): Any? {
        when (kind) {
            12, 18 -> logger.putBoolean(EventParam.confirmed, false)
        }
        return Unit
    }
}
