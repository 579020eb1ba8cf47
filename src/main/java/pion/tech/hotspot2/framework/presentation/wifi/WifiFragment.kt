/*
 * Shows the device's current Wi-Fi state and offers actions on it. initView sets up the back
 * handling and buttons, and every button action is a WifiFragmentAction chosen by its kind number.
 * initView then refreshes the state and hides the ad containers when AdsUtils says no ads. It also
 * follows connectivity through a NetworkLiveData watched by WifiStateObserver, and Wi-Fi on/off
 * broadcasts through WifiStateReceiver. isActive is true only between onResume and onPause, and
 * the observer and the connected-network menu check it first. connectedWifi and isWifiConnected
 * hold the state the helper classes read and write. onDestroy undoes the registrations that
 * initView made.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.android.dx.AdsUtils
import com.facebook.appevents.g_2
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.util.ConnectUtils
import pion.tech.hotspot2.databinding.FragmentWifiBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.util.NetworkLiveData

class WifiFragment : HiltFragmentBase<FragmentWifiBinding, WifiViewModel>(FragmentWifiBinding::inflate, 16) {
    /**
     * Built by WifiUtils callers and passed through WifiScanResultHandler into WifiScannedModel
     * and the binding.
     */
    enum class WifiSignalStrength {
        WEAK, MEDIUM, STRONG
    }

    /**
     * The flag is read by WifiStateObserver and by WifiFragmentAction kind 0, so a connectivity
     * change or a tap that arrives while the screen is paused does nothing.
     */
    var isActive = false
    /**
     * Written by WifiScanResultHandler with the latest network reported. It stays null until the
     * first report, and while it is null action kind 3 skips navigation and kind 4 passes an empty
     * SSID.
     */
    var connectedWifi: WifiScannedModel? = null
    /**
     * Kept in a field so initView can unregister the earlier instance before making a new one, and
     * so onDestroy can unregister it.
     */
    var wifiStateReceiver: WifiStateReceiver? = null
    /**
     * There is one instance for the fragment's lifetime, so onDestroy removes the very object that
     * initView passed to observe.
     */
    val wifiStateObserver = WifiStateObserver(this)
    var networkLiveData: NetworkLiveData? = null
    var isNavigating: Boolean = false
    val wifiList = ArrayList<Any>()
    /**
     * registerForActivityResult has to run while the fragment is being constructed, before it is
     * created. writeSettingsLauncher and resultWriteSettingPermission both return this same
     * launcher.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    // The same state under the names the two versions of this screen use (WifiFragmentHelper,
    // WifiFragmentAction2, WifiPasswordCallback and WifiFragmentEx).
    var isWifiEnable = false
    var isWifiConnected = false
    var wifiEnabled: Boolean
        get() = isWifiEnable
        set(value) { isWifiEnable = value }
    /**
     * Without this JvmName, the setter of connected and the setter of isConnected would both
     * compile to setConnected(boolean), and the class would not compile.
     */
    @set:JvmName("setConnectedValue")
    var connected: Boolean
        get() = isWifiConnected
        set(value) { isWifiConnected = value }
    /**
     * WifiStateObserver sets this to true, and WifiFragmentAction kind 0 needs it to be true
     * before it shows the connected-network menu.
     */
    var isConnected: Boolean
        get() = isWifiConnected
        set(value) { isWifiConnected = value }
    var currentWifiNetWork: WifiScannedModel?
        get() = connectedWifi
        set(value) { connectedWifi = value }
    val selectedModel: WifiScannedModel? get() = connectedWifi
    /**
     * scannedModels returns this same list, not a copy, so a change made through either name is
     * seen through the other.
     */
    val listWifiScanned = ArrayList<WifiScannedModel>()
    val scannedModels: ArrayList<WifiScannedModel> get() = listWifiScanned
    var isLoadNative = false
    var adLoaded: Boolean
        get() = isLoadNative
        set(value) { isLoadNative = value }
    val writeSettingsLauncher get() = resultLauncher
    val resultWriteSettingPermission get() = resultLauncher
    var connectUtils: ConnectUtils? = null
    /**
     * Forwards each Boolean it receives to onNetWorkActive.
     */
    val connectCallback = Observer<Boolean> { onNetWorkActive(it) }

    /** Passes each WIFI_STATE_CHANGED broadcast's new state (WifiManager.WIFI_STATE_*) on. */
    class WifiStateReceiver(private val onStateChange: (Int) -> Unit) : BroadcastReceiver() {
        /**
         * A null intent and a missing extra both give WIFI_STATE_UNKNOWN, so the callback always
         * receives a value.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            onStateChange(
                intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                    ?: WifiManager.WIFI_STATE_UNKNOWN
            )
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun initView(view: View) {
        isNavigating = false
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(this@WifiFragment.viewLifecycleOwner) { showBackInterstitial() }
        }

        // btnBack is paired with kind 6, the same showBackInterstitial call that system back
        // makes.
        g_2.x(binding.btnBack, WifiFragmentAction(this, 6))

        // refreshWifiState runs once here and again on every WIFI_STATE_CHANGED broadcast that the
        // receiver below delivers.
        refreshWifiState()

        // When ads are not to be shown for the "wifi" placement, both ad containers are handed to
        // g_2.p.
        if (!AdsUtils.shouldShowAds(context, "wifi")) {
            g_2.p(binding.layoutAds)
            g_2.p(binding.adViewGroup)
        }

        // Kind 7 matches no named case in WifiFragmentAction, so it falls to the else branch that
        // toggles Wi-Fi.
        g_2.w(binding.swWifiConnected, WifiFragmentAction(this, 7))
        try {
            // If the context is null, the exception is swallowed. No observer is
            // attached and networkLiveData stays null.
            val safeContext = context!!
            val liveData = NetworkLiveData(0)
            // The context is assigned before observe is called, so the live data has it when it
            // becomes active.
            liveData.context = safeContext
            val connectivityManager =
                safeContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE,
                ) as ConnectivityManager
            networkLiveData = liveData
            // The observation is tied to viewLifecycleOwner, so it stops when the view is
            // destroyed.
            liveData.observe(viewLifecycleOwner, wifiStateObserver)
        } catch (e: Exception) {

        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Swallowing it lets this step run safely on the first initView.
            wifiStateReceiver?.let { context?.unregisterReceiver(it) }
        } catch (e: Exception) {
        }
        try {
            // The state number passed in is ignored, and any change just triggers a full refresh.
            wifiStateReceiver = WifiStateReceiver {
                refreshWifiState()
            }
            context?.registerReceiver(
                wifiStateReceiver, IntentFilter(
                    WifiManager.WIFI_STATE_CHANGED_ACTION
                )
            )
        } catch (e: Exception) {
        }
        // Kind 0 opens the connected-network menu, but only while the screen is resumed and
        // connected.
        g_2.x(binding.btnCurrentWifiInfo, WifiFragmentAction(this, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // If initView never registered a receiver, this call throws, and the exception is
            // swallowed so onDestroy still removes the observer next.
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
