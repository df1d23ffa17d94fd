package unnamed

import java.io.Serializable

/** The duration part of the walking mode editor's state, in seconds. */
data class DurationState(val duration: Long) : Serializable
