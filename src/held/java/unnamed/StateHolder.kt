package unnamed

/**
 * Holds one state string; equality and copy come from the data class.
 */
data class State(
        val state: String
)
