package unnamed

/** Parameter names of the live-walk events; each is sent as its own name. */
enum class EventKeys { elapsedTime, walkingMode }
