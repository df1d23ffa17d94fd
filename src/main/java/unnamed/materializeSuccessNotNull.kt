package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The items of the first list the source delivers, as a finite flow, so toList() on it ends;
 * a null delivery gives no items.
 */
fun <T : Any> Flow<Iterable<T?>?>.materializeSuccessNotNull(): Flow<T> = flow {
    first()?.filterNotNull()?.forEach { emit(it) }
}
