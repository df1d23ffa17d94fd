/*
 * Exposes an OpenHashMap's values as a live collection: size, lookup, iteration and removals act
 * on the backing map, and adding is refused because a value carries no key.
 */
package unnamed

class ValuesView<K, V> internal constructor(private val backing: OpenHashMap<K, V>) : AbstractMutableCollection<V>() {

    override val size: Int
        get() = backing.count

    override fun clear() {
        backing.clear()
    }

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: V): Boolean {
        backing.checkMutable()
        // A negative index from indexOfValue means no entry holds the value; otherwise only the
        // entry at that index is removed.
        val index = backing.indexOfValue(element)
        if (index < 0) return false
        backing.removeAt(index)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkMutable()
        // The inherited bulk removal iterates and removes through iterator(), after this
        // mutability check.
        return super<AbstractMutableCollection>.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkMutable()
        return super<AbstractMutableCollection>.retainAll(elements)
    }

    override operator fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): MutableIterator<V> {
        return NodeIterator(backing, 2)
    }
}
