/*
 * Walks an OpenHashMap's slots in index order and returns, by mode, an entry wrapper, the key or
 * the value. The constructor binds the map, snapshots its modification count and calls initNext
 * before the first next. Each next call checks for comodification, rejects an index at or past
 * map.length, records lastReturned and calls initNext again.
 */
package unnamed

// mode 0 iterates entries, 1 keys, anything else values
class MapIterator(
    collection: OpenHashMap,
    private val mode: Int,
) : BaseMapIterator(0), Iterator<Any?> {

    init {
        map = collection
        lastReturned = -1
        // Snapshot taken at construction, so checkForComodification compares later map changes
        // against this count.
        expectedModCount = collection.modCount
        initNext()
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                checkForComodification()
                val index = nextIndex
                val map = (map as OpenHashMap)
                if (index >= map.length) throw NoSuchElementException()
                nextIndex = index + 1
                lastReturned = index
                val next = HashMapEntry(map, index)
                initNext()
                return next
            }
            1 -> {
                checkForComodification()
                val index = nextIndex
                val map = (map as OpenHashMap)
                if (index >= map.length) throw NoSuchElementException()
                nextIndex = index + 1
                lastReturned = index
                val next = map.keys[index]
                initNext()
                return next
            }
            else -> {
                checkForComodification()
                val index = nextIndex
                val map = (map as OpenHashMap)
                if (index >= map.length) throw NoSuchElementException()
                nextIndex = index + 1
                lastReturned = index
                // Reads by lastReturned, which was just set equal to index.
                val next = map.values!![lastReturned]
                initNext()
                return next
            }
        }
    }
}
