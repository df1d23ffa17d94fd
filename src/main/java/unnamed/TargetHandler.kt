package unnamed

/** The paid-state follow-up under the name StateCollector kind 17 gives it. */
typealias TargetHandler = TargetCallback
