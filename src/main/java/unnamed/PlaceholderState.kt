package unnamed

/** What a placeholder view shows: the loading layer, its content or the error view. */
enum class PlaceholderState { LOADING, CONTENT, ERROR }
