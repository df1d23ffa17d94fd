package unnamed

/** The event parameter keys, under the name some screens use. */
typealias AnalyticsParam = EventParam
