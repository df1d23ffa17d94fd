/*
 * Holds one log tag built by TagLogger.tagWithPrefix, exposed as a static field.
 */
package unnamed

object ConstraintTrackerTag {
    @JvmField
    val TAG: String = TagLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
