package unnamed

/** Adds each pair to the event's parameters, as text (null as an empty string). */
fun AnalyticsLogger.params(vararg pairs: Pair<String, Any?>) {
    pairs.forEach { (key, value) -> this.params.putString(key, value?.toString().orEmpty()) }
}

/** The name analytics sends for a repetition, e.g. "every_week". */
val RepetitionType.key: String get() = name.lowercase()
