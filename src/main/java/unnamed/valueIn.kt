package unnamed

/** The constant whose ordinal is this number, or null when none has it (e.g. the stored -1). */
fun <T> Int.valueIn(values: Array<T>): T? = values.getOrNull(this)
