package unnamed

/**
 * A fingerprint of a screen state, compared to tell whether the state changed; equality and copy
 * come from the data class.
 */
data class StateHolder(
        val state: String
)
