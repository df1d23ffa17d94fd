package unnamed

/** Parameter names of the breed list events; each is sent as its own name. */
enum class AnalyticsAttribute { breedState, contentId, className, log }
