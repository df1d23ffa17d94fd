/*
 * Maps one X509Certificate to another that the implementation returns.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateResolver {
    X509Certificate resolveCertificate(X509Certificate certificate);
}
