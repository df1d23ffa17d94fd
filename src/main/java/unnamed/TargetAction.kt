package unnamed

/** A paid state's follow-up on a waiting screen: [perform] hands [target] to [callback]. */
class TargetAction(val target: Any?, val callback: (Any?) -> Unit) {
    /** [value] is what set the follow-up off; the purchase waits pass none, and none is needed. */
    fun perform(value: Any?) = callback(target)
}
