package unnamed

/**
 * Pairs a workSpecId with a generation; equality and hashing use both.
 */
data class WorkGenerationalId(
    val workSpecId: String,
    val generation: Int,
)
