/*
 * Holds one clause registered with a select runner: the clause, its register, unregister and
 * process functions, the marker and the user block. index and internalState start unset and are
 * filled in later; dispose releases internalState by its type, and invokeBlock calls the block
 * with or without the argument depending on the marker.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SelectState(
    @JvmField val instance: SelectRunner,
    @JvmField val clause: Any,
    @JvmField val registerFunction: ClauseFunction,
    @JvmField val unregisterFunction: ClauseFunction,
    @JvmField val operationMarker: Any?,
    @JvmField val block: Any,
    @JvmField val processFunction: ClauseFunction?
) {
    @JvmField
    var index = -1
    @JvmField
    var internalState: Any? = null

    /**
     * Returns null when no process function was given; otherwise the function's result is cast to
     * a one-argument function.
     */
    fun createProcessor(select: SelectSession, argument: Any?): Function1<Any?, Any?>? =
        processFunction?.invoke(select, operationMarker, argument) as Function1<Any?, Any?>?

    fun dispose() {
        val state = internalState
        // Any other internalState, null included, is left alone.
        when {
            state is ControllerState -> state.onCancelled(index, instance.context)
            state is DisposableResource -> state.dispose()
        }
    }

    fun invokeBlock(continuation: Continuation<Any?>, argument: Any?): Any? {
        val noParamMarker = ViewHelper.paramClause0
        // Blocks registered without a parameter take only the continuation
        return if (operationMarker === noParamMarker) {
            val block = block as Function1<Continuation<Any?>, Any?>
            block(continuation)
        } else {
            val block = block as Function2<Any?, Continuation<Any?>, Any?>
            block(argument, continuation)
        }
    }
}
