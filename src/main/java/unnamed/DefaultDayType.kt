package unnamed

/** Kind of a day in the walking calendar. */
enum class DefaultDayType { DEFAULT, walking }
