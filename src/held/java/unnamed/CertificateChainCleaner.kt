/*
 * Validates a server certificate chain through Android's X509TrustManagerExtensions and returns
 * the chain that check produces, turning any CertificateException into an
 * SSLPeerUnverifiedException. Two instances count as equal only when they hold the same
 * trustManager object.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class CertificateChainCleaner(
    val trustManager: X509TrustManager,
    private val x509TrustManagerExtensions: X509TrustManagerExtensions
) : TrustDelegate() {

    override fun checkServerTrusted(
        hostname: String,
        chain: MutableList<X509Certificate>
    ): MutableList<X509Certificate> {
        return try {
            x509TrustManagerExtensions.checkServerTrusted(
                    chain.toTypedArray(), "RSA", hostname
            )
        } catch (e: CertificateException) {
            // SSLPeerUnverifiedException accepts only a message, so the original exception is
            // attached with initCause to keep its cause and stack trace.
            throw SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
