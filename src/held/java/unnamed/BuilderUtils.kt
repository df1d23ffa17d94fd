/*
 * Helpers that return the shared BB0.b instead of the receiver when a.i is not positive after
 * a.b(), and that wrap a value in a singleton set.
 */
package unnamed

import java.util.Collections

fun BB0.unwrapIfEmpty(): BB0 {
    val map = a
    map.b()
    return if (map.i <= 0) BB0.b else this
}

fun <T> T.singletonSet(): Set<T> = Collections.singleton(this)
