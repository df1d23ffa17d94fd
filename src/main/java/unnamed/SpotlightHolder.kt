package unnamed

/**
 * A mutable box a lambda and its caller share (a coachmark session, a last value). kind is the
 * decompiled variant tag and changes nothing.
 */
class SpotlightHolder(val kind: Int = 0) {
    @JvmField
    var value: Any? = null
}
