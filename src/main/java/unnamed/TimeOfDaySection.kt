package unnamed

/** Half of the day on a 12-hour clock; the segmented control shows one button per value, in order. */
enum class TimeOfDaySection { AM, PM }
