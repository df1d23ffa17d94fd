package unnamed

/**
 * A coachmark walk-through while it runs: [stepper] moves between its tips. [finished] makes the
 * finish from the last tip and the skip button end it once.
 */
class SpotlightSession(val stepper: SpotlightStepper) {
    var finished = false

    fun start() = stepper.start()
}
