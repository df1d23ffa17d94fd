package unnamed

/**
 * The hooks screens install while they are built, one per kind: a later install of the same kind
 * replaces the earlier one. Nothing in the app reads them back yet.
 */
object ScreenHooks {
    private val installed = HashMap<Class<*>, Any>()

    fun install(hook: Any) {
        installed[hook.javaClass] = hook
    }
}
