/*
 * A live entry view over one slot of an OpenHashMap: the key and value are read from the map's
 * arrays at a fixed index on each access, so a setValue call shows up in the map and later map
 * changes show up here.
 */
package unnamed

internal class HashMapEntry<K, V>(val map: OpenHashMap<K, V>, val index: Int) :
    MutableMap.MutableEntry<K, V> {
    override val key: K
        get() = map.keys[index]
    override val value: V
        get() = map.values!![index]

    override fun setValue(newValue: V): V {
        map.checkIsMutable()
        val values = map.allocateValues()
        val oldValue = values[index]
        values[index] = newValue
        @Suppress("UNCHECKED_CAST")
        return oldValue as V
    }

    override fun hashCode(): Int {
        // The key hash is XORed with the value hash, as the Map.Entry contract requires, so this
        // entry hashes the same as an equal entry from any other map.
        return key.hashCode() xor value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is Map.Entry<*, *> && other.key == key && other.value == value
    }

    override fun toString(): String = "$key=$value"
}
