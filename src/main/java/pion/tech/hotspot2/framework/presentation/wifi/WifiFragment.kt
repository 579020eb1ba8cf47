package pion.tech.hotspot2.framework.presentation.wifi

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.fragment.app.V_2
import backpress.BackPressHelper
import com.android.dx.a_2
import com.facebook.appevents.g_2
import dagger.hilt.android.internal.managers.k_2
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.databinding.FragmentWifiBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.util.NetworkLiveData

/**
 * Hosts the current Wi-Fi screen. Its views are updated by WifiStateObserver,
 * WifiScanResultHandler and the Wi-Fi state receiver, and its buttons are handled by
 * WifiFragmentAction.
 */
class WifiFragment : HiltFragmentBase<FragmentWifiBinding>(FragmentWifiBinding::inflate, 16) {
    enum class WifiSignalStrength {
        WEAK, MEDIUM, STRONG
    }

    var isActive = false
    var isConnected = false
    var connectedWifi: WifiScannedModel? = null
    var wifiStateReceiver: com.facebook.internal.d_2? = null
    val wifiStateObserver = WifiStateObserver(this)
    var networkLiveData: NetworkLiveData? = null
    var isNavigating: Boolean = false
    val wifiList = ArrayList<Any>()
    val resultLauncher =
        registerForActivityResult(V_2(3)) {
        }

    override fun initView(view: View) {
        isNavigating = false
        activity?.onBackPressedDispatcher?.let {
            BackPressHelper.addCallback(
                onBackPressedDispatcher = it,
                lifecycleOwner = this@WifiFragment,
                callback = { showBackInterstitial() }
            )
        }

        g_2.x(binding.btnBack, WifiFragmentAction(this, 6))

        // Draw the current state once, before any receiver or observer has fired.
        refreshWifiState()

        if (!a_2.d(context, "wifi")) {
            g_2.p(binding.layoutAds)
            g_2.p(binding.adViewGroup)
        }

        g_2.w(binding.swWifiConnected, WifiFragmentAction(this, 7))
        try {
            // If the context is null or is not a k_2, the exception is swallowed. No observer is
            // attached and networkLiveData stays null.
            val safeContext = context!!
            val liveData = NetworkLiveData(0)
            liveData.hostContext = safeContext as k_2
            val connectivityManager =
                safeContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE,
                ) as ConnectivityManager
            // This is set only after the cast succeeded, so onDestroy's removeObserver is skipped
            // through ?. when setup failed.
            networkLiveData = liveData
            liveData.observe(viewLifecycleOwner, wifiStateObserver)
        } catch (e: Exception) {

        }
        try {
            // Every WIFI_STATE_CHANGED broadcast redraws the screen. This pairs with
            // unregisterReceiver in onDestroy.
            wifiStateReceiver = com.facebook.internal.d_2 {
                refreshWifiState()
            }
            context?.registerReceiver(
                wifiStateReceiver, IntentFilter(
                    WifiManager.WIFI_STATE_CHANGED_ACTION
                )
            )
        } catch (e: Exception) {
        }
        g_2.x(binding.btnCurrentWifiInfo, WifiFragmentAction(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws for a receiver that was never registered. The catch keeps
            // the observer removal below running.
            context?.unregisterReceiver(wifiStateReceiver)
        } catch (e: Exception) {

        }
        try {
            networkLiveData?.removeObserver(wifiStateObserver)
        } catch (e: Exception) {

        }
    }

    override fun initListeners(view: View) {

    }
}
