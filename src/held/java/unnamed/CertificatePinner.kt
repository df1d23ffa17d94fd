/*
 * Holds a set of certificate pins and an optional TrustDelegate; equality and hashing both depend
 * on the two fields together.
 */
package unnamed

import java.security.cert.Certificate

/**
 * 证书固定配置：持有证书 pin 集合以及可选的 [TrustDelegate].
 */
class CertificatePinner(
    @JvmField val pins: Set<*>,
    @JvmField val trustDelegate: TrustDelegate?
) {

    /**
     * 校验服务器返回的证书. 未配置任何 pin 时直接通过.
     */
    fun check(hostname: String, cleanedPeerCertificatesFn: () -> List<Certificate>) {
        val iterator = pins.iterator()
        if (iterator.hasNext()) {
            Casts.checkPin(iterator.next())
            throw NullPointerException()
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CertificatePinner &&
                (other.pins == pins && other.trustDelegate == trustDelegate)
    }

    override fun hashCode(): Int {
        // Seeds with 37 and folds in each field with multiplier 41, where a null trustDelegate
        // adds 0; for DEFAULT, with an empty set hashing to 0, the result is (37*41 + 0)*41 =
        // 62197.
        var result = 37
        result = result * 41 + pins.hashCode()
        result = result * 41 + (trustDelegate?.hashCode() ?: 0)
        return result
    }

    companion object {
        /** 默认是一个空，即默认不证书固定   */
        @JvmField
        val DEFAULT: CertificatePinner =
            CertificatePinner(emptyList<Any?>().toSet(), null)

    }
}
