package unnamed

import java.io.Serializable

class SerializedProxyEvents
internal constructor(private val proxyEvents: HashMap<String, HashSet<String>>) : Serializable {

    /**
     * Creates a new instance of [ProxyEventRegistry].
     * This method is automatically called when deserialized.
     */
    private fun readResolve(): Any {
        return ProxyEventRegistry(proxyEvents)
    }

    companion object {
        /**
         * Must stay fixed so that serialized forms stay readable by later builds.
         */
        private const val serialVersionUID = 20160629001L
    }

}
