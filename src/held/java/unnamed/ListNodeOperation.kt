package unnamed

class ListNodeOperation(
    val node: LinkedNode,
    val queue: StateOwner,
    val marker: StateMarker
) : AtomicOperation() {
    var next: LinkedNode? = null

    override fun prepare(affected: Any?): SimpleQuery? {
        // Preparation succeeds, returning null, only while the owner is still in the marker state.
        return if (queue.getCurrentState() === marker)
            null
        else
            Symbols.PREPARE_FAILED
    }

    override fun complete(affected: Any?, failure: Any?) {
        val affectedNode = affected as LinkedNode
        val success = failure == null
        // Swing the affected node's next pointer with CAS; give up once it no longer points to this operation
        val next = if (success) this.node else next
        // A failure with no saved next leaves the pointer untouched.
        if (next == null) return
        val updater = LinkedNode.nextUpdater
        do {
            if (updater.compareAndSet(affectedNode, this, next)) {
                // After a successful swap the removal completes with the saved next, which must
                // have been set.
                if (success) node.completeRemoval(this.next!!)
                return
            }
        } while (updater.get(affectedNode) === this)
    }
}
