package unnamed

/**
 * Fills an analytics event's parameters; [kind] selects which. Kinds 11 and 17 mark a deletion
 * (of a dog, of a walk's step) as confirmed.
 */
class EventParameters(private val kind: Int) : (AnalyticsLogger) -> Any? {
    override fun invoke(logger: AnalyticsLogger): Any? {
        when (kind) {
            11, 17 -> logger.putBoolean(EventParam.confirmed, true)
        }
        return Unit
    }
}
