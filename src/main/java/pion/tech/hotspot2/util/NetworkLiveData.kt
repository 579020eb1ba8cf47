package pion.tech.hotspot2.util

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import androidx.lifecycle.F_2
import app.core.services.NetworkStateCallback
import pion.tech.hotspot2.framework.MainActivity

class NetworkLiveData(val variant: Int) : F_2<Boolean>() {
    /**
     * Must be assigned before f() or g() runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: ContextWrapper
    private lateinit var connectivityManagerCallback: NetworkStateCallback

    override fun f() {
        // Variant 0 needs a k_2 context, and every other variant needs MainActivity. Any other
        // context type throws ClassCastException.
        when(variant) {
            0 -> {
                h(false)
                connectivityManagerCallback = NetworkStateCallback(this, 2)
                val connectivityManager =
                    (context as dagger.hilt.android.internal.managers.k_2).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                try {
                    connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
                } catch (e: Exception) {
                    // Silent
                }
                try {
                    // h(true) runs only if registration throws, replacing the false set above.
                    connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
                } catch (ignored: Exception) {
                    h(true)
                }
            }
            else -> {
                h(false)
                connectivityManagerCallback = NetworkStateCallback(this, 3)
                val connectivityManager = (context as MainActivity).getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
                try {
                    connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
                } catch (e: Exception) {
                    // Silent
                }
                try {
                    connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
                } catch (ignored: Exception) {
                    h(true)
                }
            }
        }

    }

    /**
     * If f() never ran, the uninitialized callback throws here. That exception is caught along
     * with any unregister failure.
     */
    override fun g() {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            // Silent
        }
    }


}
