package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * An empty element which is using all default implementations but is an element nevertheless.
 */
object EmptyContextElement : CoroutineContext.Element, CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * The element is its own key, so it is found by looking up this object.
     */
    override val key: CoroutineContext.Key<*>
        get() = this

    /**
     * Applies the operation once, to this element alone.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
