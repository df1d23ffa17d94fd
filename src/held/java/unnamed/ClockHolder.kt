/*
 * Wraps one Clock so it can be passed around as a single object.
 */
package unnamed

class ClockHolder(
    val clock: Clock
)
