package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** A value that is set later; readers suspend until the first one is there. */
class SuspendingValue<T : Any> {
    private val state = MutableStateFlow<T?>(null)

    fun update(value: T) {
        state.value = value
    }

    /** The latest value, waiting for the first if none is set yet. */
    suspend fun get(): T = state.filterNotNull().first()
}

fun <T : Any> suspendingValue(): SuspendingValue<T> = SuspendingValue()
