/*
 * Holds a JsonEvent's four fields in serializable form; on deserialization readResolve swaps
 * itself for a new JsonEvent.
 */
package unnamed

import org.json.JSONException
import java.io.Serializable

class SerializedProxy(val json: String, val hasTrial: Boolean,
                      val isActive: Boolean,
                      val token: String?) : Serializable {
    @Throws(JSONException::class)
    private fun readResolve(): Any {
        return JsonEvent(json, hasTrial, isActive,
            token)
    }

    companion object {
        private const val serialVersionUID = 20160803001L
    }

}
