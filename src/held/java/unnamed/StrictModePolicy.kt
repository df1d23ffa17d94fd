package unnamed

import java.util.LinkedHashMap

class StrictModePolicy(flags: EmptyItemSet, allowedViolations: Map<*, *>) {
    val flags: Set<*> = flags
    val allowedViolations: LinkedHashMap<Any?, Any?>

    init {
        // Only an empty set of allowed violations passes this cast.
        allowedViolations.entries as EmptyItemSet
        // The map always starts new and empty; entries of the argument are never copied.
        this.allowedViolations = LinkedHashMap()
    }

    companion object {
        @JvmField
        val DEFAULT = StrictModePolicy(EmptyItemSet, MapHelpers.emptyMap())
    }
}
