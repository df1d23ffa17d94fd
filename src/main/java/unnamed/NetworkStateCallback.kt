/*
 * Writes connectivity changes to NetworkState.status: AVAILABLE when a network appears and LOST
 * when one is lost.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        NetworkState.status.value = NetworkState.AVAILABLE
    }

    override fun onLost(network: Network) {
        NetworkState.status.value = NetworkState.LOST
    }
}
