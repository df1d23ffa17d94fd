/*
 * Shared constraint-tracker log tag, prefixed through the logger's tag helper.
 */
package unnamed

abstract class ConstraintTrackerLog {
    companion object {
        @JvmField
        val TAG: String = WorkLogger.tagWithPrefix("ConstraintTracker")
    }
}
