/*
 * Submits null to the repository's measurementManager from a suspending extension on
 * MeasurementRepository.
 */
package unnamed

internal suspend fun MeasurementRepository.collectStateFlow() {
    measurementManager.submit(null)
}
