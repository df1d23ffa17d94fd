package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * Hands the value that CommonUtils.sendParcelable puts under "VALUE_KEY" to [listener]. Passed to
 * a screen in an Intent, it calls back into the instance that created it, on [handler]'s thread.
 */
class ValueResultReceiver<T>(handler: Handler?) : ResultReceiver(handler) {
    var listener: ((T) -> Unit)? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        listener?.invoke(resultData?.get("VALUE_KEY") as T)
    }
}
