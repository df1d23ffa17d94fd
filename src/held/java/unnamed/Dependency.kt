/*
 * Holds a fixed mutex value and a mutable subscriber that starts as null.
 */
package unnamed

data class Dependency(
    val mutex: Qh0,
    var subscriber: xt? = null,
)
