/*
 * Forwards socket calls to an adapter that the factory builds lazily for the first matching
 * socket. Protocol selection and configuration both go through findDelegate, so they return null
 * or do nothing until some socket has matched.
 */
package unnamed

import javax.net.ssl.SSLSocket

/**
 * Delegates to a platform specific [SocketAdapter] created by a [SocketAdapterFactory].
 */
internal class DelegatingSocketAdapter(
    val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
    var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun isSupported(): Boolean = true

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Platform>) {
        findDelegate(sslSocket)?.configureSocket(sslSocket, hostname, protocols)
    }

    @Synchronized
    fun findDelegate(socket: SSLSocket): SocketAdapter? {
        // Once set, the delegate is returned for every later socket without checking the match
        // again.
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.getSocketAdapter(socket)
        }
        return delegate
    }
}
