package unnamed

/**
 * Start state of a dog flow: the data it begins with, and whether it creates a new dog
 * (null when the flow does not say).
 */
data class InitialStateData<T>(val data: T?, val isNew: Boolean?)
