package unnamed

/**
 * Forwards to [callback]; [kind] selects what it passes on. Kind 1 reports a finished deletion
 * with null (no error); kind 10 passes the value on as it is.
 */
class CallbackLambda(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> callback(null)
        else -> callback(value)
    }
}
