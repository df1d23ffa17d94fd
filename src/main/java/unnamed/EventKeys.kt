package unnamed

/** Parameter names of the live-walk events; each is sent as its own name. */
enum class EventKeys { elapsedTime, walkingMode }

/** Parameter names of the breed list events; each is sent as its own name. */
enum class AnalyticsAttribute { breedState, contentId, className, log }
