package unnamed

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import kotlinx.coroutines.CoroutineScope

// Coroutine body that registers an attribution source through the owner's measurement manager.
internal fun registerSourceBlock(
    owner: MeasurementManagerFuturesImpl,
    attributionSource: Uri,
    inputEvent: InputEvent?,
): suspend CoroutineScope.() -> Unit = {
    val measurementManager: MeasurementManager = owner.measurementManager
    measurementManager.registerSource(attributionSource, inputEvent)
}
