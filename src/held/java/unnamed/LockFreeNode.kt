/*
 * A node in a doubly linked list whose next and prev links are changed through atomic field
 * updaters instead of locks. getNext reads the CLOSED marker as no successor. remove unlinks a
 * node by skipping past removed neighbours and joining the nearest live ones, and it repeats until
 * neither end is seen as removed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LockFreeNode(prev: LockFreeNode?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LockFreeNode, Any?> = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<LockFreeNode, Any?> = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev\$volatile")
    }

    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    abstract val isRemoved: Boolean

    fun getNext(): LockFreeNode? {
        val next = nextUpdater.get(this)
        return if (next === ListMarkers.CLOSED) null else next as LockFreeNode?
    }

    fun remove() {
        // A node without a successor, whether null or CLOSED, is left as it is.
        if (getNext() == null) return

        while (true) {
            // Walks back past removed predecessors; prev can end up null.
            var prev = prevUpdater.get(this) as LockFreeNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as LockFreeNode?
            }
            var next = getNext()!!
            // Walks forward past removed successors, stopping at a removed node that has no
            // successor.
            while (next.isRemoved) {
                next = next.getNext() ?: break
            }
            // Link the first alive successor back to the first alive predecessor.
            while (true) {
                val prevNext = prevUpdater.get(next)
                // A CAS retry loop: a null prev link stays null, and any other link is pointed at
                // prev.
                if (prevUpdater.compareAndSet(next, prevNext, if (prevNext == null) null else prev)) {
                    break
                }
            }
            if (prev != null) {
                nextUpdater.set(prev, next)
            }
            // Starts over if a neighbour is seen removed, except for a removed successor that has
            // no next.
            if ((next.isRemoved && next.getNext() != null) || (prev != null && prev.isRemoved)) {
                continue
            }
            return
        }
    }
}
