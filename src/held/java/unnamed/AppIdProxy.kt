/*
 * Serialized form of an application key: on deserialization readResolve swaps in an ApplicationKey
 * built from the same token and id.
 */
package unnamed

import java.io.Serializable

class AppIdProxy(val appToken: String?, val appId: String) : Serializable {
    private fun readResolve(): Any {
        return ApplicationKey(appToken, appId)
    }

    companion object {
        private const val serialVersionUID = -2488473066578201069L
    }
}
