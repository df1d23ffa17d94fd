package unnamed

/**
 * Base class for registry that keeps a map of key [String]s to [AutoCloseable]s.
 */
abstract class CloseableRegistry {
    val closeables: PollingScheduler? = PollingScheduler(1)

    open fun onCleared() {}

    /**
     * Adds a `closeable` object with a provided `key` to the registry. If a value
     * was already registered for the given `key`, that previous value is closed.
     * After the registry was cleared, the new `closeable` is closed right away.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        val c = closeables
        if (c != null) {
            if (c.isCleared) {
                // After clearing, a new closeable is never stored and is closed at once.
                PollingScheduler.close(closeable)
            } else {
                val previous = synchronized(c.lock) {
                    c.keyToCloseables.put(key, closeable)
                }
                // Any replaced value is closed outside the lock.
                PollingScheduler.close(previous)
            }
        }
    }

    fun clear2() {
        val c = closeables
        if (c != null && !c.isCleared) {
            // Set before taking the lock, so adds that arrive during the clear close their
            // argument at once.
            c.isCleared = true
            synchronized(c.lock) {
                for (closeable in c.keyToCloseables.values) {
                    PollingScheduler.close(closeable)
                }
                for (closeable in c.extraCloseables) {
                    PollingScheduler.close(closeable)
                }
                c.extraCloseables.clear()
            }
        }

        // Runs on every call, even when already cleared or when closeables is null.
        onCleared()
    }

    /**
     * Returns a closeable that was previously added via [addCloseable].
     */
    fun getCloseable(key: String): AutoCloseable? {
        val c = closeables ?: return null
        return synchronized(c.lock) {
            c.keyToCloseables[key]
        }
    }
}
