/*
 * Runs a flow's element production in a producer coroutine and passes the elements to the
 * collector through a channel set up by context, capacity and overflow strategy. collect opens a
 * scope and starts produce with those settings; collectTo fills the channel while emitAll drains
 * it. combine merges new settings with the current ones and calls create only when something
 * changed. Subclasses supply both collectTo and create.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// A flow with a coroutine context, a buffer capacity and an overflow strategy
// that can be combined with new settings into a new instance
abstract class ChannelFlow<T>(
        @JvmField val context: CoroutineContext,
        @JvmField val capacity: Int,
        @JvmField val onBufferOverflow: BufferOverflow
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) = coroutineScope {
        collector.emitAll(produce(context, capacity, onBufferOverflow) { collectTo(this) })
    }

    override fun combine(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BaseFlow<T> {
        // With + on coroutine contexts, elements of the right operand replace elements of the same
        // key on the left, so this.context wins over the incoming one.
        val newContext = context + this.context
        var newCapacity = capacity
        var newOverflow = onBufferOverflow
        // With SUSPEND the capacities are summed; the special values -3 and -2 give way to the other side
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // Example: capacities 10 and 20 give 30. Two large capacities whose sum overflows Int
            // wrap to a negative value and are clamped to Int.MAX_VALUE.
            newCapacity = when {
                this.capacity == -3 -> capacity
                capacity == -3 -> this.capacity
                this.capacity == -2 -> capacity
                capacity == -2 -> this.capacity
                else -> (capacity + this.capacity).let { if (it < 0) Int.MAX_VALUE else it }
            }
            // Under SUSPEND the existing overflow strategy is kept; any other requested strategy
            // replaces it outright, together with the requested capacity.
            newOverflow = this.onBufferOverflow
        }
        // Returning this when all three settings are equal avoids allocating an identical
        // instance.
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this
        }
        return create(newContext, newCapacity, newOverflow)
    }

    open fun baseFlowOrNull(): BaseFlow<T>? = null

    override fun toString(): String {
        val props = ArrayList<String>(4)
        if (context !== EmptyCoroutineContext) props.add("context=$context")
        // The empty context, capacity -3 and SUSPEND are left out, so a flow with those settings
        // prints as just its class name and [].
        if (capacity != -3) props.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) props.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${props.joinToString(", ")}]"
    }

    abstract suspend fun collectTo(scope: ProducerScope<T>)

    abstract fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T>
}
