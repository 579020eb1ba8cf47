/*
 * LiveData that reports whether a network is available, listening through a ConnectivityManager
 * callback only while it has active observers. onActive posts false, builds a fresh callback and
 * registers it. The callback posts true on onAvailable and false once every tracked network is
 * lost, and onInactive unregisters it.
 */
package pion.tech.hotspot2.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkRequest
import android.os.Build

import androidx.lifecycle.LiveData

class ConnectUtils(context: Context) : LiveData<Boolean>() {
    private lateinit var connectivityManagerCallback: NetworkCallback
    var context: Context = context
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onActive() {
        super.onActive()
        postValue(false)
        connectivityManagerCallback = object : NetworkCallback() {
            private val networks = HashSet<Network>()

            override fun onAvailable(network: Network) {
                // The default-network callback follows one network at a time, so the set is reset
                // to hold only the newest. On older versions it accumulates every matching
                // network.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) networks.clear()
                networks.add(network)
                postValue(true)

            }

            override fun onLost(network: Network) {
                networks.remove(network)
                if (networks.isEmpty()) postValue(false)
            }
        }
        val ctx =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            ctx.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ctx.registerDefaultNetworkCallback(connectivityManagerCallback)
            } else {
                ctx.registerNetworkCallback(
                    (NetworkRequest.Builder().addCapability(NET_CAPABILITY_INTERNET)
                        .build()), connectivityManagerCallback
                )
            }
        } catch (e: Exception) {
            // If registration throws, connectivity is assumed available rather than left false.
            postValue(true)
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            // Any exception, including one from an uninitialised callback, is swallowed.
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
        }
    }

}
