/*
 * Value type for one connection route (address, proxy and socket address), compared field by field
 * in equals and hashCode.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Proxy

public class Route(
    public val address: Address,
    public val proxy: Proxy,
    public val socketAddress: InetSocketAddress,
) {

    override fun equals(other: Any?): Boolean = other is Route && other.address == address && other.proxy == proxy &&
        other.socketAddress == socketAddress

    override fun hashCode(): Int {
        // Seeded with 17 and folded by 31 per field, so routes that are equal under equals hash
        // alike.
        var result = 17
        result = 31 * result + address.hashCode()
        result = 31 * result + proxy.hashCode()
        result = 31 * result + socketAddress.hashCode()
        return result
    }

    override fun toString(): String = "Route{$socketAddress}"
}
