/*
 * Extension functions on WifiFragment that read the Wi-Fi radio and connection status into the
 * fragment's fields and binding, then start a scan. The scan results reach WifiFragmentAction2
 * with kind 2 through WifiScanReceiver. WifiFragmentAction2 calls refreshWifiState for state codes
 * 1 and 3, and calls showBackInterstitial for kind 0.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import com.bumptech.glide.c_2
import com.facebook.appevents.g_2
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.util.WifiScanReceiver
import pion.tech.hotspot2.util.WifiUtils

fun WifiFragment.refreshWifiState() {
    // Both flags fall back to false when the fragment has no context.
    wifiEnabled = context?.run {
        val connectivityManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        connectivityManager.wifiState == WifiManager.WIFI_STATE_ENABLED
    } ?: false
    connected = context?.run {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
    } ?: false
    binding.setIsWifiEnable(wifiEnabled)
    binding.setIsWifiConnected(connected)
    // Current network info is requested only while connected, and WifiScanResultHandler with code
    // 1 receives it.
    if (connected) WifiUtils.getCurrentWifiInfo(context, WifiScanResultHandler(this, 1)) {}
    if (wifiEnabled) {
        binding.scanningView.visibility = View.VISIBLE
        g_2.p(binding.listScannedWifiContainer)
        val scanContext = context
        val onDone = WifiFragmentAction2(this, 2)
        val scanned = ArrayList<WifiScannedModel>()
        // With no context, the empty list goes straight to onDone and follows the empty-result
        // path.
        if (scanContext == null) {
            onDone(scanned)
        } else {
            val wifiManager = scanContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // scanned starts empty and is passed, along with onDone, to the receiver registered
            // for SCAN_RESULTS_AVAILABLE_ACTION.
            wifiManager.startScan()
            scanContext.registerReceiver(
                WifiScanReceiver(wifiManager, scanned, onDone),
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
        }
    } else {
        // With Wi-Fi off, neither view shows the scanning state or any results.
        g_2.p(binding.scanningView)
        g_2.p(binding.listScannedWifiContainer)
    }
}

fun WifiFragment.showBackInterstitial() {
    // WifiFragmentAction with code 1 is passed in as the callback.
    c_2.w(this, "wifi-back", "wifi-detail-back_interstitial", 0L, false, 2131362958, false, false, WifiFragmentAction(this, 1), null, null, 1644)
}
