/*
 * Shows the details of one Wi-Fi network, picked by the SSID in the fragment arguments. initView
 * compares that SSID with the SSID of the current connection. On a match it builds the details map
 * from the connection info, the scan results and the DHCP info; otherwise it builds it only from
 * the matching scan result. Each detail row then gets its text from the map, or has its container
 * and divider passed to g_2.p when the value is missing. The ssid and details fields hold this
 * state and are also reachable through the wifiSsid and listInfo accessors.
 */
package pion.tech.hotspot2.framework.presentation.wifidetail

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.facebook.appevents.g_2
import dagger.hilt.android.AndroidEntryPoint
import pion.tech.hotspot2.databinding.FragmentWifiDetailBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.util.WifiUtils

@AndroidEntryPoint
class WifiDetailFragment :
    HiltFragmentBase<FragmentWifiDetailBinding, WifiDetailViewModel>(FragmentWifiDetailBinding::inflate, 18) {

    /**
     * Holds the SSID exactly as passed in; it is compared against the connected SSID after that
     * one has its surrounding quotes removed.
     */
    var ssid = ""
    /**
     * Rebuilt on each initView call, with keys among ssid, bssid, frequency, rssi, type, dns,
     * gateway and serverAddress; a key that is absent or empty hides its row.
     */
    var details: MutableMap<String, String> = mutableMapOf()

    // The names WifiDetailFragmentEx uses for the same state.
    var wifiSsid: String
        get() = ssid
        set(value) { ssid = value }
    /**
     * The setter copies the given map with toMutableMap, so later changes to the caller's map do
     * not reach details.
     */
    var listInfo: Map<String, String>
        get() = details
        set(value) { details = value.toMutableMap() }
    val args: WifiDetailFragmentArgs
        get() = WifiDetailFragmentArgs.fromBundle(arguments ?: android.os.Bundle())
    override fun initView(view: View) {
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not pile up across view recreations.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding.apply {
            g_2.x(btnBack) {
                findNavController().popBackStack()
            }
            // Callers pass the SSID as "KEY_WIFI_SSID" or as the SafeArgs "wifiSsid".
            ssid = arguments?.getString("KEY_WIFI_SSID") ?: arguments?.getString("wifiSsid") ?: ""
            txvWifiName.text = ssid
            val wifiManager =
                context?.let { it.getSystemService(Context.WIFI_SERVICE) as WifiManager }
            // wifiManager is null when the fragment has no context, which leaves currentSsid
            // empty.
            val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
            val currentSsid =
                if (wifiInfo != null) {
                    val ssid = wifiInfo.ssid!!
                    // Android wraps a UTF-8 SSID in double quotes, so "\"Home\"" becomes Home and
                    // can equal an argument of Home.
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid.substring(1, ssid.length - 1)
                    } else {
                        ssid
                    }
                } else {
                    ""
                }

            if (ssid == currentSsid) {
                txvStatus.text = getString(2132017726)
                val wifiDetails = mutableMapOf<String, String>()
                context?.let {
                    val manager = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val connectionInfo = manager.connectionInfo
                    val dhcpInfo = manager.dhcpInfo
                    if (connectionInfo != null) {
                        // Stored as the platform returns it, quotes included, unlike currentSsid.
                        wifiDetails["ssid"] = connectionInfo.ssid ?: "N/A"
                        wifiDetails["bssid"] = connectionInfo.bssid ?: "N/A"
                        // Frequency is in MHz: 2401 to 2499 gives "2.4Ghz" (e.g. 2437), the 5 GHz
                        // band's 4900 to 5924 (e.g. 5180) gives "5Ghz", anything else "N/A".
                        wifiDetails["frequency"] =
                            if (connectionInfo.frequency in 2401 until 2500) {
                                "2.4Ghz"
                            } else if (connectionInfo.frequency in 4900..5924) {
                                "5Ghz"
                            } else {
                                "N/A"
                            }
                        // Signal strength in dBm, stored as text such as "-55".
                        wifiDetails["rssi"] = connectionInfo.rssi.toString()
                        // Reading scan results may fail; the type is then left out
                        try {
                            for (result in manager.scanResults) {
                                // replace removes every quote character, not just the outer pair;
                                // when several results match, the last one's type remains.
                                if (result.SSID == connectionInfo.ssid.replace("\"", "")) {
                                    // For capabilities "[WPA2-PSK-CCMP][ESS]", split gives
                                    // "[WPA2-PSK-CCMP" and trim gives "WPA2-PSK-CCMP"; a lone
                                    // "[ESS]" becomes "ESS".
                                    wifiDetails["type"] =
                                        result.capabilities.split("][")[0].trim('[', ']')
                                }
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    if (dhcpInfo != null) {
                        // DHCP addresses arrive as ints and are turned into dotted strings by
                        // WifiUtils.intToIp; any int yields a string, so these rows are not hidden
                        // by an empty value.
                        wifiDetails["dns"] = WifiUtils.intToIp(dhcpInfo.dns1)
                        wifiDetails["gateway"] = WifiUtils.intToIp(dhcpInfo.gateway)
                        wifiDetails["serverAddress"] = WifiUtils.intToIp(dhcpInfo.serverAddress)
                    }
                }
                details = wifiDetails
            } else {
                txvStatus.text = getString(2132017727)
                g_2.p(btnSpeedTest)
                g_2.p(splitView)
                val wifiDetails = mutableMapOf<String, String>()
                context?.let {
                    val manager = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // Reading scan results may fail; the details then stay empty
                    try {
                        for (result in manager.scanResults) {
                            // An exact match on SSID; if several access points share it, the
                            // values of the last one in the scan list win, and an empty ssid
                            // matches results whose SSID is empty.
                            if (ssid == result.SSID) {
                                wifiDetails["ssid"] = ssid
                                wifiDetails["bssid"] = result.BSSID
                                val frequency = result.frequency
                                wifiDetails["frequency"] =
                                    if (frequency in 2401 until 2500) {
                                        "2.4Ghz"
                                    } else if (frequency in 4900..5924) {
                                        "5Ghz"
                                    } else {
                                        "N/A"
                                    }
                                // level is the scan result's signal strength in dBm.
                                wifiDetails["rssi"] = result.level.toString()
                                wifiDetails["type"] =
                                    result.capabilities.split("][")[0].trim('[', ']')
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // This branch never sets dns, gateway or serverAddress, so those rows always end
                // up hidden here, and with no matching scan result every row is hidden.
                details = wifiDetails
            }
            // Each of the following blocks follows one pattern: a non-empty value fills the row's
            // text, otherwise the row's container and its divider view are passed to g_2.p.
            if (!details["serverAddress"].isNullOrEmpty()) {
                txvIpAddress.text = details["serverAddress"]
            } else {
                g_2.p(ipAddressContainer)
                g_2.p(view1)
            }
            if (!details["frequency"].isNullOrEmpty()) {
                txvFrequency.text = details["frequency"]
            } else {
                g_2.p(frequencyContainer)
                g_2.p(view2)
            }
            if (!details["rssi"].isNullOrEmpty()) {
                txvRssi.text = details["rssi"]
            } else {
                g_2.p(rssiContainer)
                g_2.p(view3)
            }
            if (!details["type"].isNullOrEmpty()) {
                txvType.text = details["type"]
            } else {
                g_2.p(typeContainer)
                g_2.p(view4)
            }
            if (!details["dns"].isNullOrEmpty()) {
                txvDns.text = details["dns"]
            } else {
                g_2.p(dnsContainer)
                g_2.p(view5)
            }
            if (!details["gateway"].isNullOrEmpty()) {
                txvGateWay.text = details["gateway"]
            } else {
                g_2.p(gatewayContainer)
                g_2.p(view6)
            }
            if (!details["bssid"].isNullOrEmpty()) {
                txvBssid.text = details["bssid"]
            } else {
                g_2.p(bssidContainer)
                g_2.p(view6)
            }
            g_2.x(btnConfig) {
                // Opens the system Wi-Fi settings screen, where the user can connect to or manage
                // the network.
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                startActivity(intent)
            }
            g_2.x(btnSpeedTest) {
                // Set in both branches, although in the not-connected branch btnSpeedTest was
                // passed to g_2.p above.
                safeNav(2131362956, 2131361888, null)
            }
        }
    }

    /**
     * Left empty because initView sets up every click handler.
     */
    override fun initListeners(view: View) {
    }

}
