/*
 * Runs each measurement call against the DataSource2 on a background coroutine and returns at once
 * with the pending result wrapped in DeferredMeasurementResultImpl, so callers collect the outcome
 * later. The methods share no state beyond the manager, and each one follows the same
 * launch-and-wrap pattern.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementRepository(val mMeasurementManager: DataSource2) {

    fun registerSource(request: SourceRegistrationRequest): DeferredMeasurementResult {
        // A fresh scope with no parent job is made per call, so nothing here cancels the work. A
        // failure inside async is held in the Deferred and only surfaces when the result is
        // awaited.
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerSource()
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

    fun registerWebSource(request: WebSourceRegistrationRequest): DeferredMeasurementResult {
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerWebSource()
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

    fun registerTrigger(trigger: Uri): DeferredMeasurementResult {
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.registerTrigger(trigger)
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

    fun registerInputEvent(
        attributionSource: Uri,
        event: InputEvent?
    ): DeferredMeasurementResult {
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            // Input events go through the two-argument registerSource overload, and the event is
            // passed as given, null included.
            mMeasurementManager.registerSource(attributionSource, event)
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

    fun deleteData(deletionRequest: DeletionRequest): DeferredMeasurementResult {
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.deleteData()
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

    fun getMeasurementApiStatus(): DeferredMeasurementResult {
        val deferredResult = CoroutineScope(Dispatchers.Default).async {
            mMeasurementManager.getMeasurementApiStatus()
        }
        return DeferredMeasurementResultImpl(deferredResult)
    }

}
