/*
 * Keeps nodes in a binary min-heap stored in a growable array, with a node's parent at (i - 1) / 2
 * and its children at 2i + 1 and 2i + 2. Nodes are ordered by casting them to Comparable. add
 * appends a node and sifts it up, and removeAt fills the gap with the last node, then sifts up or
 * down. swap keeps every node's index equal to its slot. The size lives in a volatile field that
 * is only read and written through sizeUpdater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary heap (priority queue) of nodes.
 */
open class BinaryHeap {
    /**
     * Stays null until the first add, which allocates 4 slots.
     */
    var heap: Array<HeapItem?>? = null

    @Volatile // Accessed only through sizeUpdater
    private var `_size$volatile` = 0

    fun add(node: HeapItem) {
        node.setHeap(this as HeapOwner)

        var items = heap
        val updater = sizeUpdater

        if (items == null) {
            items = arrayOfNulls<HeapItem>(4)
            heap = items
        } else if (updater.get(this) >= items.size) {
            // Doubles the array once it is full: 4 slots holding 4 nodes become 8, and the
            // existing nodes keep their slots.
            val copyOf = items.copyOf(updater.get(this) * 2)
            items = copyOf
            heap = items
        }

        val index = updater.get(this)
        updater.set(this, index + 1)

        items[index] = node
        node.index = index

        siftUp(index)
    }

    /**
     * Removes and returns the node at index, which must be below the current size. The returned
     * node's heap link is cleared and its index is set to -1.
     */
    fun removeAt(index: Int): HeapItem {
        var current = index
        val items = heap!!
        val updater = sizeUpdater

        updater.set( this, updater.get(this) - 1)

        if (current < updater.get( this)) {
            swap(current, updater.get( this))

            // If the moved last node is smaller than its new parent, it can only move up, so this
            // case sifts up and returns without the downward pass.
            val parent = (current - 1) / 2

            if (current > 0) {
                val node = items[current] as Comparable<Any?>
                if (node.compareTo(items[parent]!!) < 0) {
                    swap(current, parent)
                    siftUp(parent)
                    return items[updater.get( this)]!!.also {
                        it.setHeap(null)
                        it.index = -1
                        items[updater.get( this)] = null
                    }
                }
            }

            while (true) {
                val left = current * 2 + 1

                if (left >= updater.get( this)) {
                    break
                }

                val nodes = heap!!
                var child = left;
                child++

                // Pick the smaller child, preferring the left one on ties
                if (child < updater.get( this)) {
                    val node = nodes[child] as Comparable<Any?>
                    if (node.compareTo(nodes[left]!!) >= 0) {
                        child = left
                    }
                } else {
                    child = left
                }

                val node = nodes[current] as Comparable<Any?>
                // Stops once the node is no larger than its smaller child, so equal keys do not
                // move.
                if (node.compareTo(nodes[child]!!) <= 0) {
                    break
                }

                swap(current, child)

                current = child
            }
        }

        // After the swaps, the removed node sits in the old last slot, whose index now equals
        // size, and that slot is cleared.
        return items[updater.get( this)]!!.also {
            it.setHeap(null)
            it.index = -1
            items[updater.get( this)] = null
        }
    }

    /**
     * Moves a node up while its parent compares greater. Example: a 1 at index 3 under a 5 at
     * index 1 swaps to index 1, then is compared with index 0.
     */
    fun siftUp(start: Int) {
        var current = start

        while (current > 0) {
            val items = heap!!
            val parent = (current - 1) / 2

            val node = items[parent] as Comparable<Any?>
            if (node.compareTo(items[current]!!) <= 0) {
                return
            }

            swap(current, parent)

            current = parent
        }
    }

    /**
     * Exchanges two slots and rewrites both nodes' index fields, so each stored index keeps
     * matching its slot.
     */
    fun swap(i: Int, j: Int) {
        val items = heap!!
        val first = items[j]!!
        val second = items[i]!!

        items[i] = first
        items[j] = second;
        first.index = i
        second.index = j
    }

    companion object {
        @JvmField
        val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size\$volatile")!!
    }
}
