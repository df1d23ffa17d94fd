package unnamed

/**
 * Publishes the configured delay as the special offer timer's remaining time.
 */
suspend fun scheduleDelay(delayConfig: DelayConfig) {
    AppServices.getSpecialOfferTimer().timeLeft.emit(delayConfig.delay)
}
