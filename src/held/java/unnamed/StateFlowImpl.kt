package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

class StateFlowImpl(
    initialState: Any? // value, or the NULL marker
) : SlottedFlow(), SelectedDayHolder, SuspendBlock, CancellationAwareFlow {

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<StateFlowImpl, Any> =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state\$volatile")
    }

    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Volatile
    private var `_state$volatile`: Any? = initialState // value, or the NULL marker

    override val value: Any?
        get() {
            val state = STATE.get(this)
            return if (state === FlowNullHolder.NULL) null else state
        }

    override suspend fun collect(collector: CoroutineScopeLike) {
        val slot = allocateSlot() as PendingSlot
        try {
            val job = coroutineContext[FlowJobKey.JOB] as FlowJob?
            var oldState: Any? = null // previously emitted state
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                val newState = STATE.get(this)
                // always check for cancellation
                if (job != null && !job.isActive()) {
                    throw job.getCancellationException()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowNullHolder.NULL) null else newState)
                    oldState = newState
                }
                // only suspend for new values when no update is pending
                if (slot.pending.getAndSet(StateFlowSymbols.NONE)!! !== StateFlowSymbols.PENDING) {
                    slot.awaitPending()
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override suspend fun emit(value: Any?) {
        setValueInternal(value)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: OverflowStrategy): SuspendBlock {
        // these settings need no fusing, so the flow itself is returned
        return when {
            (capacity in 0..1 || capacity == -2) && onBufferOverflow == OverflowStrategy.DROP_OLDEST -> this
            else -> Closeables.fuseFlow(this, context, capacity, onBufferOverflow)
        }
    }

    override fun tryEmit(value: Any?): Boolean {
        setValueInternal(value)
        // Setting never suspends, so tryEmit always reports success.
        return true
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    fun setValueInternal(value: Any?) {
        val newState = value ?: FlowNullHolder.NULL
        var curSequence: Int
        var curSlots: Array<FlowSlot?>?
        synchronized(this) { // atomically update value and sequence
            // Equality, not identity, is compared, so setting an equal value wakes no collector.
            if (STATE.get(this) == newState) return // Don't do anything if value is not changing
            // Update state
            STATE.set(this, newState)
            // Check if we have an update in process right now
            curSequence = sequence
            // Odd means another caller is already delivering. Adding 2 keeps it odd but changes
            // it, so that caller's recheck sees a newer update and runs another round.
            if (curSequence and 1 != 0) { // update is already in process, notify it, and return
                sequence = curSequence + 2 // keep it odd
                return
            }
            curSequence += 1 // make it odd
            sequence = curSequence
            curSlots = slots // read current reference to collectors under lock
        }
        // Fire value updates outside of the lock until no newer update arrived
        while (true) {
            @Suppress("UNCHECKED_CAST")
            (curSlots as Array<PendingSlot?>?)?.forEach {
                if (it != null) {
                    resumeSlot(it)
                }
            }
            synchronized(this) {
                val latestSequence = sequence
                // An equal sequence means no setter ran during this round. Otherwise the slots are
                // reread and every collector is woken again.
                if (latestSequence == curSequence) { // is still the same?
                    curSequence += 1 // make sequence even again
                    sequence = curSequence
                    return // done processing all updates
                }
                // reread everything for the next loop under the lock
                curSlots = slots
                curSequence = latestSequence
            }
        }
    }

    private fun resumeSlot(slot: PendingSlot) {
        while (true) {
            // A null flag means the slot is not collecting, so there is nothing to wake.
            val oldPending = slot.pending.get() ?: return // bail out if not pending
            if (oldPending === StateFlowSymbols.PENDING) return // already set to pending
            // try make it pending
            if (oldPending === StateFlowSymbols.NONE) {
                if (slot.pending.compareAndSet(oldPending, StateFlowSymbols.PENDING)) return
            }
            // If we observe a continuation then try to replace it with NONE and resume it
            else {
                // Any other value is a suspended collector. Swapping in NONE before resuming lets
                // only one updater resume it.
                if (slot.pending.compareAndSet(oldPending, StateFlowSymbols.NONE)) {
                    @Suppress("UNCHECKED_CAST")
                    (oldPending as Continuation<Unit>).resume(Unit)
                    return
                }
            }
            // CAS failed this time - retry
        }
    }

    override fun createSlot(): FlowSlot = PendingSlot()

    @Suppress("UNCHECKED_CAST")
    override fun newSlotArray(): Array<FlowSlot?> = arrayOfNulls<PendingSlot>(2) as Array<FlowSlot?>
}
