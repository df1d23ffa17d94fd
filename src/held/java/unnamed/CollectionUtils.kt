package unnamed

import java.util.Collections

/**
 * Finishes the [builder] so that it can no longer be modified and returns it,
 * or the shared empty instance when it holds no elements.
 */
@PublishedApi
internal fun <E> finishBuilder(builder: List<E>): List<E> {
    val listBuilder = builder as w70<E>
    listBuilder.m()
    listBuilder.c = true
    // A count of zero or less returns w70.d, so callers must not expect the same builder back.
    return if (listBuilder.b <= 0) w70.d else listBuilder
}

/**
 * Returns a new builder for a list.
 */
@PublishedApi
internal fun <E> newBuilder(): w70<E> {
    return w70(null)
}

/**
 * Wraps [element] into an immutable single-element list.
 */
@PublishedApi
internal fun <T> listOfSingle(element: T): List<T> {
    return Collections.singletonList(element)
}

/**
 * Sets the element at [index] to null when the index lies within the array.
 */
@PublishedApi
internal fun <E> clearElement(index: Int, array: Array<out E>) {
    // An index at or beyond the array size is ignored instead of throwing.
    if (index < array.size) {
        @Suppress("UNCHECKED_CAST")
        (array as Array<E?>)[index] = null
    }
}
