/*
 * Implements several matcher interfaces around one string. As a socket matcher, it accepts SSL
 * sockets whose class lies under the prefix and builds an adapter from the nearest superclass
 * named OpenSSLSocketImpl. As a text matcher, it compares a text range with the same string. kind
 * only affects toString, and the secondary constructors set kinds 2, 3 and 0.
 */
package unnamed

import android.text.TextUtils
import javax.net.ssl.SSLSocket

/**
 * Matches any socket whose class name starts with `packagePrefix`.
 */
class PackagePrefixSocketMatcher(val packagePrefix: String, val kind: Int) : SocketAdapterFactory, Marker, CharSequenceMatcher {
    constructor(config: SocketConfig) : this(config.name, 2)
    constructor(query: String) : this(query, 3)

    constructor() : this("com.google.android.gms.org.conscrypt", 0)

    override fun self(): Any {
        return this
    }

    override fun matches(text: CharSequence?, start: Int, end: Int, state: MatchState?): Boolean {
        if (TextUtils.equals(text!!.subSequence(start, end), this.packagePrefix)) {
            // Keeps only the low two flag bits and sets bit 4. For example, flags 9 becomes (9 and
            // 3) or 4 = 5.
            state!!.flags = state.flags and 3 or 4
            return false
        }
        return true
    }

    override fun applyStatement(statement: Statement) {
        DrawableResources.bind(statement, null)
    }

    override fun prefix(): String {
        return this.packagePrefix
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The appended dot requires a class inside the prefix package: prefix a.b matches a.b.Impl
        // but not a.bc.Impl.
        return StringUtils.startsWith(sslSocket.javaClass.name, this.packagePrefix + '.', false)
    }

    override fun getSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
        val socketClass: Class<*> = sslSocket.javaClass
        var possibleClass: Class<*> = socketClass
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        while (possibleClass.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return ConscryptSocketAdapter(possibleClass)
    }

    override fun toString(): String {
        when (this.kind) {
            4 -> return StringBuilder("<").append(this.packagePrefix).append('>').toString()
            else -> return super.toString()
        }
    }
}
