package app.core.services

import android.net.ConnectivityManager
import android.net.Network
import pion.tech.hotspot2.util.NetworkLiveData

/**
 * The default-network callback of NetworkLiveData: true when a network becomes available, false
 * when it is lost (as ConnectUtils does). kind only tells the two registrations apart.
 */
class NetworkStateCallback(private val liveData: NetworkLiveData, val kind: Int) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        liveData.postValue(true)
    }

    override fun onLost(network: Network) {
        liveData.postValue(false)
    }
}
