/*
 * Suspending step that asks the owner's measurementManager to refresh, passing null.
 */
package unnamed

final class DelegatingSuspendLambda(
    val owner: MeasurementRepository
) {
    suspend fun invokeSuspend() {
        owner.measurementManager.refresh(null)
    }
}
