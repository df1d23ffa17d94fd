/*
 * Passes each activity result to the host's handleResult together with the stored callback.
 */
package unnamed

import android.content.Intent

class ResultForwarder(val host: ResultHost, val resultCallback: ResultCallback2) : ActivityResultListener {
    override fun onResult(data: Intent, resultCode: Int) {
        this.host.handleResult(resultCode, data, this.resultCallback)
    }

}
