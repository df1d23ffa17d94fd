package unnamed

class SlotRemover(
        @JvmField val queue: PC0,
        @JvmField val index: Long,
        @JvmField val slot: Any?,
        waiter: CancellableWaiter<Unit>
) : sC {
    @JvmField
    val waiter: Cs<Unit> = waiter

    // Empties this slot if it still occupies its place in the queue's buffer
    override fun c() {
        synchronized(queue) {
            if (index >= queue.q()) {
                val buffer = queue.h!!
                // The mask works as a modulo only for power-of-two buffer sizes; the identity
                // check skips slots already reused.
                if (buffer[index.toInt() and (buffer.size - 1)] === this) {
                    FlowSlots.setSlot(buffer, index, FlowSlots.EMPTY_SLOT)
                    queue.l()
                }
            }
        }
    }
}
