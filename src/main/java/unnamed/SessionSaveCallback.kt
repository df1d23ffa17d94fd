package unnamed

/**
 * A walk save's callback that drops the save's result and runs [onSaved]: the walk sheet closes
 * without waiting for the store.
 */
class SessionSaveCallback(private val onSaved: () -> Unit) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        onSaved()
        return null
    }
}
