package unnamed

/**
 * A fragment that reports to its host activity, seen as T (the screen implements T) while
 * attached; null otherwise.
 */
open class BaseFragment2<T> : ContextAwareFragment<T>() {
    @Suppress("UNCHECKED_CAST")
    val attachedHost: T? get() = attachedContext as T?

    // The pages name their host after its role.
    val listener: T? get() = attachedHost
    val presenter: T? get() = attachedHost
}
