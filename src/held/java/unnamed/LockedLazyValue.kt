/*
 * Computes a value on first read and caches it, using double-checked locking. A volatile read
 * serves later calls without locking, and the synchronized block on the given lock, or on the
 * instance itself, runs the initializer at most once. If the initializer throws, the marker and
 * the initializer both stay, so the next read tries again.
 */
package unnamed

import java.io.Serializable

internal class LockedLazyValue<out T>(initializer: () -> T, lock: Any? = null) : FlowDelegate<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var storedValue: Any? = UninitializedValue

    private val lock: Any = lock ?: this

    override val value: T
        get() {
            val current = storedValue

            if (current !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return current as T
            }

            // Checked again under the lock so the initializer runs only once
            return synchronized(lock) {
                val lockedValue = storedValue

                if (lockedValue !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    lockedValue as T
                } else {
                    val typedValue = initializer!!()
                    storedValue = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces initialization, so serializing an unread instance runs the
     * initializer first.
     */
    private fun writeReplace(): Any = InitializedLazyValue(value)
}
