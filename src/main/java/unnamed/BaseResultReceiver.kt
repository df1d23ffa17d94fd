/*
 * When a result arrives with code 1, passes the Parcelable stored under "VALUE_KEY" to the
 * listener; any other code is ignored.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.ResultReceiver

class BaseResultReceiver(handler: Handler?) : ResultReceiver(handler) {

    var listener: ResultListener? = null

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        if (resultCode == 1) {
            // The !! throws if a code-1 result lacks that key.
            val value = resultData.getParcelable<Parcelable>("VALUE_KEY")!!
            listener?.invoke(value)
        }
    }
}
