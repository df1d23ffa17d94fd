package unnamed

/**
 * Suspends for as long as walkingProgress is collected. Each value goes through a StateCollector.
 */
private suspend fun WalkingFragment.observeSubscriptionState(stateConsumer: StateConsumer) {
    walkingProgress.collect(StateCollector(7, stateConsumer, this))
}
