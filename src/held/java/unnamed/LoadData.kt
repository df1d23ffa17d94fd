/*
 * Asks the repository's measurement manager to load, passing null.
 */
package unnamed

suspend fun loadData(measurementRepository: MeasurementRepository) {
    measurementRepository.measurementManager.load(null)
}
