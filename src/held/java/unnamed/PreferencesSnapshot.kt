/*
 * Holds a map of Label keys to values that can be frozen, after which checkMutable fails every
 * write. Reads stay open either way.
 */
package unnamed

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class PreferencesSnapshot(
    private val preferences: MutableMap<Label, Any>,
    frozen: Boolean,
) {

    constructor(frozen: Boolean) : this(LinkedHashMap(), frozen)

    /**
     * Atomic, so a flag set on one thread is seen by checkMutable on any other.
     */
    private val frozen = AtomicBoolean(frozen)

    fun checkMutable() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    operator fun get(key: Label): Any? = preferences[key]

    /**
     * A null value removes the key instead of storing null. Sets are copied and wrapped as
     * unmodifiable, so later edits to the caller's set do not reach this map.
     */
    operator fun set(key: Label, value: Any?) {
        checkMutable()
        val map = preferences
        if (value == null) {
            checkMutable()
            map.remove(key)
        } else if (value is Set<*>) {
            map[key] = Collections.unmodifiableSet(value.toSet())
        } else {
            map[key] = value
        }
    }

    /**
     * Equality and hashCode use only the map contents and ignore the frozen flag.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PreferencesSnapshot) {
            val otherPreferences = other.preferences
            return preferences == otherPreferences
        }
        return false
    }

    override fun hashCode(): Int = preferences.hashCode()

    /**
     * Each entry is formatted by LambdaDispatcher.formatEntry, one per line inside braces, e.g.
     * "{\na\n}" for one entry.
     */
    override fun toString(): String =
        preferences.entries.joinToString(
            separator = ",\n",
            prefix = "{\n",
            postfix = "\n}",
            transform = LambdaDispatcher.formatEntry,
        )
}
