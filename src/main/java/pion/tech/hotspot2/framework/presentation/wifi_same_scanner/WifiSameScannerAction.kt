/*
 * Runs one fragment operation chosen by an integer code fixed at construction, each time it is
 * invoked with no arguments. Codes 0 and 1 pass actions built by the fragment to runInScope. Code
 * 2 passes a new instance with code 3 to c_2.w, and code 3 reaches the navigation branch. Every
 * path returns Unit.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import coroutine.runInScope
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.model.toDeviceItemParcelize
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction

/**
 * Actions: 0 starts a scan when on Wi-Fi, 1 rescans, 2 shows the interstitial before
 * opening the device list, any other value opens the device list.
 */
class WifiSameScannerAction(private val fragment: WifiSameScannerFragment, private val action: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                // Wi-Fi is detected from the active network's transports; a null active network or
                // null capabilities leaves the flag false, so no scan starts.
                val manager = fragment.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = manager.activeNetwork
                var isWifiConnected = false
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null) {
                        isWifiConnected =
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    }
                }
                if (isWifiConnected) {
                    fragment.runInScope(
                        fragment.startScanEventAction()
                    )
                } else {
                    // Without Wi-Fi, the disconnect message string is passed to g_2.k instead of
                    // starting a scan.
                    g_2.k(fragment, fragment.getString(R.string.message_disconnect_wifi))
                }
            }

            1 -> {
                fragment.runInScope(
                    fragment.rescanEventAction()
                )
            }

            2 -> {
                // The ads state is reset to NONE before calling c_2.w.
                fragment.adsShowing = WifiSameScannerFragment.AdsShowing.NONE
                // The callback built below with code 3 matches no earlier branch, so it runs the
                // navigation in the else branch.
                c_2.w(
                    fragment,
                    "wifidectector-viewdevice",
                    "wifidectector-viewdevice_interstitial",
                    0L,
                    false,
                    R.id.wifi_same_scanner,
                    false,
                    false,
                    WifiSameScannerAction(fragment, 3),
                    StartupTaskAction(14),
                    null,
                    1260
                )
            }

            else -> {
                fragment.safeNav(R.id.wifi_same_scanner,
                    R.id.viewDeviceFragment,
                    Bundle().apply {
                        putParcelableArrayList(
                            "KEY_LIST_SAME_WIFI",
                            ArrayList(fragment.sameWifiList.mapNotNull {
                                // A conversion that throws yields null and is dropped, so one bad
                                // entry shortens the list instead of stopping navigation.
                                Result.runCatching { it.toDeviceItemParcelize() }.getOrNull()
                            })
                        )
                    })
            }
        }
        // The when is used as a statement, so every code ends here with Unit.
        return Unit
    }
}
