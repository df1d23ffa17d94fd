@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.ViewGroup
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import unnamed.Address
import unnamed.CertificatePinner
import okhttp3.Handshake

// No-argument callback shared by several call sites; [kind] selects the body that runs.
@Suppress("UNCHECKED_CAST")
class CertificateChainLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Cleans the peer chain when a cleaner is set and returns it as X.509 certificates
                val cleaner = (first as CertificatePinner).trustDelegate
                val peerCertificates = second as List<Certificate>
                // Without a cleaner the raw peer chain is returned. Every certificate must be an
                // X509Certificate, or the cast throws.
                val chain = cleaner?.clean(peerCertificates, third as String) ?: peerCertificates
                return chain.map { it as X509Certificate }
            }
            1 -> {
                (first as androidx.fragment.app.g).f.e(second as ViewGroup, third)
                return Unit
            }
            else -> {
                // Cleans the handshake's peer certificates for the address host
                val cleaner = (first as CertificatePinner).trustDelegate!!
                val peerCertificates = (second as Handshake).peerCertificates
                return cleaner.clean(peerCertificates, (third as Address).url.host)
            }
        }
    }
}
