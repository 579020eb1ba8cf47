package pion.tech.hotspot2.util

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import app.core.services.NetworkStateCallback

class NetworkLiveData(val variant: Int) : LiveData<Boolean>() {
    /**
     * Must be assigned before onActive() or onInactive() runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private lateinit var connectivityManagerCallback: NetworkStateCallback

    /** Public so NetworkStateCallback can report network changes. */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    override fun onActive() {
        // Variant 0 is used with a fragment's context, every other variant with MainActivity.
        when(variant) {
            0 -> {
                postValue(false)
                connectivityManagerCallback = NetworkStateCallback(this, 2)
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                try {
                    connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
                } catch (e: Exception) {
                    // Silent
                }
                try {
                    // postValue(true) runs only if registration throws, replacing the false set above.
                    connectivityManager.registerDefaultNetworkCallback(connectivityManagerCallback)
                } catch (ignored: Exception) {
                    postValue(true)
                }
            }
            else -> {
                postValue(false)
                connectivityManagerCallback = NetworkStateCallback(this, 3)
                val connectivityManager = context.getSystemService(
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
                    postValue(true)
                }
            }
        }

    }

    /**
     * If onActive() never ran, the uninitialized callback throws here. That exception is caught along
     * with any unregister failure.
     */
    override fun onInactive() {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            // Silent
        }
    }


}
