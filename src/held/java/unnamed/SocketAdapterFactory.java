/*
 * Tests whether it handles a given SSLSocket and builds the SocketAdapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    SocketAdapter getSocketAdapter(SSLSocket sSLSocket);

    boolean matchesSocket(SSLSocket sSLSocket);
}
