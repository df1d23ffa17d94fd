/*
 * Map-backed ValueCache that starts with a copy of another cache's entries and returns values by
 * key with an unchecked cast.
 */
package unnamed

class ExtrasCache : ValueCache {
    constructor() : this(NoOpElement)

    constructor(initialExtras: ValueCache) : super() {
        entries.putAll(initialExtras.entries)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> createValue(key: ExtrasKey<T>): T? {
        return entries[key] as T?
    }

    operator fun <T> set(key: ExtrasKey<T>, value: T) {
        entries.put(key, value)
    }

}
