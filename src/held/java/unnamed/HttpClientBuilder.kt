/*
 * Holds fixed client defaults: a dispatcher and a connection pool, empty interceptor lists, retry
 * and redirect switches, no authentication and no cookies, the default socket factory, and the
 * shared connection specs, protocols, hostname verifier and certificate pinner. Only the three
 * timeouts, each 10_000, can be changed.
 */
package unnamed

import javax.net.SocketFactory

class HttpClientBuilder {
    val dispatcher: Dispatcher = Dispatcher(8)
    val connectionPool: ConnectionPool = ConnectionPool(10)
    val interceptors: ArrayList<Any> = ArrayList()
    val networkInterceptors: ArrayList<Any> = ArrayList()
    val eventListenerFactory: EventListenerFactory = EventListenerFactory()
    val retryOnConnectionFailure: Boolean = true
    val authenticator: Authenticator = AuthenticatorDefaults.NONE
    val followRedirects: Boolean = true
    val followSslRedirects: Boolean = true
    val cookieJar: CookieJar = CookieJar.NO_COOKIES
    val dns: Authenticator = Authenticator.SYSTEM
    /**
     * Copied from authenticator above, so it is NONE as well.
     */
    val proxyAuthenticator: Authenticator = authenticator
    val socketFactory: SocketFactory = SocketFactory.getDefault()
    val connectionSpecs: List<*> = HttpClient.DEFAULT_CONNECTION_SPECS
    val protocols: List<*> = HttpClient.DEFAULT_PROTOCOLS
    val hostnameVerifier: HostVerifier = HostVerifier.INSTANCE
    val certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
    var connectTimeout: Int = 10_000
    var readTimeout: Int = 10_000
    var writeTimeout: Int = 10_000
}
