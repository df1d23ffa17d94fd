/*
 * Describes a process. hashCode and toString are written by hand and start with processName, while
 * equals is still generated over all four fields.
 */
package unnamed

data class ProcessDetails(
    val pid: Int,
    val importance: Int,
    val processName: String,
    val isDefaultProcess: Boolean,
) {
    /**
     * Uses the same four fields as equals, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = processName.hashCode()
        result = result * 31 + pid.hashCode()
        result = result * 31 + importance.hashCode()
        result = result * 31 + if (isDefaultProcess) 1 else 0
        return result
    }

    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
}
