/*
 * Wraps WifiManager and ConnectivityManager calls for reading the current Wi-Fi connection, adding
 * and enabling networks, switching Wi-Fi on and off, and scanning nearby access points. Each entry
 * point fetches the system service itself from the passed Context, so no state is kept between
 * calls. Most of them return an empty value or do nothing when the Context is null. Connecting
 * goes from connectToWifi to connectToAP, which shapes a WifiConfiguration from the security type
 * that getScanResultSecurity reads off the matching scan result. Scanning is asynchronous:
 * getAllWifiCanConnect starts a scan and registers a WifiScanReceiver, which builds, orders and
 * delivers the list through onDone and then unregisters itself.
 */
package pion.tech.hotspot2.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log

import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment

/**
 * Holds only a companion object, so every helper is called as WifiUtils.name(...) without an
 * instance.
 */
class WifiUtils {
    companion object {

        /**
         * Reports the connected network through onGetDone with its unquoted name, its raw RSSI,
         * the strength bucket from WifiScannedModel.levelToStrength and whether it needs a
         * password. onFailed gets a short message when the Context or the connection info is null.
         * One of the two callbacks runs before the method returns.
         */
        fun getCurrentWifiInfo(
            context: Context?,
            onGetDone: (
                name: String,
                signal: Int,
                strength: WifiFragment.WifiSignalStrength,
                checkPass: Boolean
            ) -> Unit,
            onFailed: (msg: String) -> Unit
        ) {
            if (context == null) {
                onFailed("Context Null")
                return
            }
            val wifiManager: WifiManager =
                context?.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            var checkPass = true
            // Only scan results of the connected network affect checkPass. The last such result
            // decides it, matching "wpa" case-insensitively. With none, checkPass stays true.
            val connectedSsid = wifiInfo?.ssid?.trim('"')
            wifiManager.scanResults.forEach {
                if (it.SSID == connectedSsid) {
                    checkPass = it.capabilities.contains("wpa", true)
                }
            }
            if (wifiInfo != null) {
                // only a quoted SSID is reported, otherwise the name stays empty
                var wifiName = ""
                val ssid = wifiInfo.ssid
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    wifiName = ssid.substring(1, ssid.length - 1)
                }
                // The RSSI is passed on unchanged in dBm, e.g. -55; only the strength value is
                // bucketed.
                val level = wifiInfo.rssi
                onGetDone(wifiName, level, WifiScannedModel.levelToStrength(level), checkPass)
            } else {
                onFailed("no wifi found")
            }
        }

        /**
         * Returns quietly on a null Context; otherwise all the connecting is done by connectToAP
         * with the same ssid and password.
         */
        fun connectToWifi(context: Context?, ssid: String, password: String) {
            if (context == null) {
                return
            }
            val wifiMgr = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            }
            // The typed password goes to WifiManager with the network's security type from the
            // scan results (WPA/WPA2 PSK, WEP or open).
            connectToAP(context, ssid, password)

        }

        // returns the first of EAP, PSK, WEP found in the capabilities, or OPEN
        fun getScanResultSecurity(scanResult: ScanResult): String {
            val cap = scanResult.capabilities
            val securityModes = arrayOf("WEP", "PSK", "EAP")
            // Walking the array backwards checks EAP, then PSK, then WEP, so
            // "[WPA2-PSK-CCMP][ESS]" yields "PSK", "[WPA2-EAP-CCMP][ESS]" yields "EAP", and
            // "[ESS]" alone falls through to "OPEN". The substring match is case-sensitive.
            for (i in securityModes.indices.reversed()) {
                if (cap.contains(securityModes[i])) {
                    return securityModes[i]
                }
            }
            return "OPEN"
        }

        /**
         * Builds one WifiConfiguration. For each scan result whose bare SSID equals ssid, it fills
         * the configuration for that result's security type, adds it with addNetwork, enables it
         * and sets isWifiEnabled. An "EAP" result matches none of the branches and is skipped, and
         * when no scan result carries the SSID nothing is added. If several access points share
         * the SSID, each one causes another addNetwork call with the same conf object, whose bit
         * sets keep what earlier passes set.
         */
        fun connectToAP(context: Context?, ssid: String, passkey: String) {
            if (context == null) {
                return
            }
            val wifiManager: WifiManager =
                context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val conf = WifiConfiguration()
            val password: String = passkey
            for (result in wifiManager.scanResults) {
                val type = getScanResultSecurity(result)
                if (result.SSID == ssid) {
                    if (type == "PSK") {
                        // WifiConfiguration takes the SSID and a text passphrase wrapped in double
                        // quotes, so Home becomes "\"Home\"".
                        conf.SSID = "\"" + ssid + "\""
                        conf.preSharedKey = "\"" + passkey + "\""
                        conf.hiddenSSID = true
                        conf.status = WifiConfiguration.Status.ENABLED
                        // Both TKIP and CCMP ciphers and both the RSN and WPA protocols are
                        // allowed, so the one profile fits WPA and WPA2 access points alike.
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                        conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        // addNetwork returns the new network id, or -1 when the framework rejects
                        // the configuration. Passing true to enableNetwork also disables the other
                        // networks in favour of this one.
                        val netId = wifiManager.addNetwork(conf)
                        wifiManager.enableNetwork(netId, true)
                        // Only this branch persists the configuration with saveConfiguration; the
                        // open and WEP branches rely on addNetwork alone.
                        wifiManager.saveConfiguration()
                        wifiManager.isWifiEnabled = true
                    }
                    if (type.equals("OPEN", ignoreCase = true)) { // Type = OPEN, mean no password or not take security seriously
                        conf.SSID = "\"" + ssid + "\""
                        // KeyMgmt.NONE with no key makes the profile open. The continue skips the
                        // WEP check, which could not match anyway once the type is "OPEN".
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        val netId = wifiManager.addNetwork(conf)
                        wifiManager.enableNetwork(netId, true)
                        wifiManager.isWifiEnabled = true
                        continue
                    }
                    if (type.equals("WEP", ignoreCase = true)) {
                        conf.SSID = "\"" + ssid + "\""
                        // The WEP key goes into slot 0 in quotes, which WifiConfiguration treats
                        // as an ASCII key. wepTxKeyIndex 0 makes that slot the one used for
                        // sending.
                        conf.wepKeys[0] = "\"" + password + "\""
                        conf.wepTxKeyIndex = 0
                        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                        val netId = wifiManager.addNetwork(conf)
                        wifiManager.enableNetwork(netId, true)
                        wifiManager.isWifiEnabled = true
                    }
                }
            }
        }

        // check wifi connected?
        fun isConnectedTo(context: Context, ssid: String): Boolean {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // Compares against the raw connectionInfo SSID, which is quoted for UTF-8 names, so
            // ssid matches either with the same quotes or bare.
            return wifiInfo.ssid == ssid || wifiInfo.ssid == "\"" + ssid + "\""
        }

        // get config
        fun getWiFiConfig(context: Context, ssid: String): WifiConfiguration? {
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // configuredNetworks can be null, and the !! below then throws NullPointerException.
            val results = wifiManager.configuredNetworks
            for (entry in results!!) {
                // Configured network SSIDs are stored as saved, so the lookup matches the exact
                // same string, or the bare name wrapped in quotes.
                if (entry.SSID != null && (entry.SSID.equals(ssid) || entry.SSID == "\"" + ssid + "\"")) {
                    return entry
                }
            }
            return null
        }

        // connect
        fun connectToWPAWiFi(context: Context?, ssid: String, pass: String) {
            if (context == null) {
                return
            }
            // Does nothing when the device is already on the network. Otherwise it reuses a saved
            // profile for the SSID, or creates one with createWPAProfile and looks it up again,
            // because that method does not hand back the new id. Then it drops the current link,
            // enables the profile and reconnects, in that order.
            if (isConnectedTo(
                    context,
                    ssid
                )
            ) {
                return
            }
            var config = getWiFiConfig(
                context,
                ssid
            )
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // if no such configured network exists, create new
            if (config == null) {
                createWPAProfile(
                    context,
                    ssid,
                    pass
                )
                config = getWiFiConfig(
                    context,
                    ssid
                )
            }
            wifiManager.disconnect()
            // config!! throws NullPointerException if even the lookup after createWPAProfile finds
            // no entry.
            wifiManager.enableNetwork(config!!.networkId, true)
            wifiManager.reconnect()
        }

        /**
         * Adds a minimal profile with only the SSID and pre-shared key set, leaving key management
         * and ciphers at the WifiConfiguration defaults. The result of addNetwork is discarded, so
         * connectToWPAWiFi finds the entry by SSID.
         */
        fun createWPAProfile(context: Context, ssid: String, pass: String) {
            val config = WifiConfiguration()
            // WifiConfiguration expects the SSID and passphrase in double quotes.
            config.SSID = "\"" + ssid + "\""
            config.preSharedKey = "\"" + pass + "\""
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.addNetwork(config)
        }

        fun getDeviceIPAddress(context: Context?): String {
            if (context == null) {
                return ""
            }
            val wifiManager: WifiManager =
                context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                val ip = wifiInfo.ipAddress
                val formatIP =
                    String.format(
                        "%d.%d.%d.%d",
                        ip and 0xff,
                        ip shr 8 and 0xff,
                        ip shr 16 and 0xff,
                        ip shr 24 and 0xff
                    )
                return formatIP
            }
            return ""
        }

        /**
         * Strips the surrounding quotes that connectionInfo adds to a readable SSID, so "\"Home\""
         * becomes Home; a name without both quotes is returned as reported.
         */
        fun getWifiName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val wifiManager: WifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                var wifiName = wifiInfo.ssid
                if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                    wifiName = wifiName.substring(1, wifiName.length - 1)
                }
                return wifiName
            }
            return ""
        }

        /**
         * Logs the whole DHCP lease under the CHECKIPCONFIG tag, then returns the DHCP server
         * address in dotted form.
         */
        fun getWifiIPAddress(context: Context?): String {
            if (context == null) {
                return ""
            }
            val wifiManager: WifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.dhcpInfo
            if (wifiInfo != null) {
                val ip: Int = wifiInfo.ipAddress
                val serverAddress: Int = wifiInfo.serverAddress
                val dns1: Int = wifiInfo.dns1
                val dns2: Int = wifiInfo.dns2
                val gateway: Int = wifiInfo.gateway
                val leaseDuration: Int = wifiInfo.leaseDuration
                val netmask: Int = wifiInfo.netmask

                // convert int to ipaddress
                Log.d("CHECKIPCONFIG", "ipAddress: " + intToIp(ip))
                Log.d("CHECKIPCONFIG", "serverAddress: " + intToIp(serverAddress))
                Log.d("CHECKIPCONFIG", "dns1: " + intToIp(dns1))
                Log.d("CHECKIPCONFIG", "dns2: " + intToIp(dns2))
                Log.d("CHECKIPCONFIG", "gateway: " + intToIp(gateway))
                Log.d("CHECKIPCONFIG", "leaseDuration: " + intToIp(leaseDuration))
                Log.d("CHECKIPCONFIG", "netmask: " + intToIp(netmask))

                return (serverAddress and 0xFF
                        ).toString() + "." + (serverAddress shr 8
                        and 0xFF) + "." + (serverAddress shr 16
                        and 0xFF) + "." + (serverAddress shr 24
                        and 0xFF)
            }
            return ""
        }


        fun getWifiIPBaseAddress(context: Context?): String {
            if (context == null) {
                return ""
            }
            val wifiManager: WifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.dhcpInfo
            if (wifiInfo != null) {
                val ip: Int = wifiInfo.ipAddress
                val serverAddress: Int = wifiInfo.serverAddress
                val dns1: Int = wifiInfo.dns1
                val dns2: Int = wifiInfo.dns2
                val gateway: Int = wifiInfo.gateway
                val leaseDuration: Int = wifiInfo.leaseDuration
                val netmask: Int = wifiInfo.netmask

                return (serverAddress and 0xFF
                        ).toString() + "." + (serverAddress shr 8
                        and 0xFF) + "." + (serverAddress shr 16
                        and 0xFF) + "."
            }
            return ""
        }

        /**
         * Treats the int as an IPv4 address stored low byte first and reads each octet with a
         * shift and an 0xFF mask. The mask also drops the sign bits that an arithmetic shr copies
         * in, so 0xFF in the top byte still prints as 255 rather than -1.
         */
        fun intToIp(ip: Int): String {
            return ((ip and 0xFF).toString()
                    + "." + (ip shr 8 and 0xFF)
                    + "." + (ip shr 16 and 0xFF)
                    + "." + (ip shr 24 and 0xFF))
        }

        /**
         * Only WIFI_STATE_ENABLED counts; the enabling, disabling and unknown states all return
         * false.
         */
        fun isWifiEnable(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val wifi: WifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return wifi.wifiState == WifiManager.WIFI_STATE_ENABLED
        }

        fun turnOnWifiConnection(context: Context?) {
            if (context == null) {
                return
            }
            // From Android 10 (Q), apps can no longer switch Wi-Fi directly, so the settings panel
            // opens and the user decides. Older versions set isWifiEnabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                context.startActivity(panelIntent)
            } else {
                val wifiManager: WifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiManager.isWifiEnabled = true
            }
        }

        fun turnOffWifiConnection(context: Context?) {
            if (context == null) {
                return
            }
            // Same split as turnOnWifiConnection: the panel on Q and later, a direct switch-off
            // below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                context.startActivity(panelIntent)
            } else {
                val wifiManager: WifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiManager.isWifiEnabled = false
            }
        }

        fun disConnectWifi(context: Context?) {
            if (context == null) {
                return
            }
            // On Q and later only the settings panel opens, and disconnecting is left to the user.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
                context.startActivity(panelIntent)
            } else {
                val wifiManager: WifiManager =
                    context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiManager.disconnect()
            }
        }

        /**
         * Uses the per-type lookup for TYPE_WIFI. It is true only when that NetworkInfo exists and
         * reports connected, so a null result counts as not connected.
         */
        fun isWifiConnected(context: Context?): Boolean {
            if (context == null) {
                return false
            }
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = cm?.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            return networkInfo != null && networkInfo.isConnected
        }

        /**
         * Answers through onDone: at once with an empty list for a null Context, otherwise later
         * from WifiScanReceiver once the scan-results broadcast arrives. The receiver appends to
         * the same wifis list that is created here.
         */
        fun getAllWifiCanConnect(context: Context?, onDone: (wifiLists: List<WifiScannedModel>) -> Unit) {
            val wifis = arrayListOf<WifiScannedModel>()
            if (context == null) {
                onDone(wifis)
                return
            }
            val wifiFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            val wifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiManager.startScan()
            // The receiver is registered without a Handler, so onReceive, and therefore onDone,
            // runs on the main thread.
            context.registerReceiver(WifiScanReceiver(wifiManager, wifis, onDone), wifiFilter)
        }

        /**
         * Collects the current connection under the string keys ssid, bssid, frequency, rssi and
         * type, plus dns, gateway and serverAddress from DHCP. A key is absent when its source is
         * missing, and a null Context gives an empty map. ssid is kept as connectionInfo reports
         * it, quotes included.
         */
        fun getAllInfoAboutCurrentWifi(context: Context?): Map<String, String> {
            val info = mutableMapOf<String, String>()
            if (context == null) {
                return info
            }
            val wifiManager: WifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val dhcp = wifiManager.dhcpInfo
            if (wifiInfo != null) {
                val ssid = wifiInfo.ssid ?: "N/A"
                info["ssid"] = ssid

                val bssid = wifiInfo.bssid ?: "N/A"
                info["bssid"] = bssid

                // Frequency is in MHz. 2401..2499 counts as 2.4Ghz and the 5 GHz band's channels
                // (4900..5924, e.g. 5180) as 5Ghz. Anything outside both ranges is reported as "N/A".
                val is24Ghz = wifiInfo.frequency in (2400 + 1)..(2400 + 99)
                val is5Ghz = wifiInfo.frequency in 4900..5924
                info["frequency"] = if (is24Ghz) {
                    "2.4Ghz"
                } else if (is5Ghz) {
                    "5Ghz"
                } else {
                    "N/A"
                }

                val rssi = wifiInfo.rssi.toString()
                info["rssi"] = rssi

                // runCatching drops any failure while reading scanResults and leaves "type" unset.
                // The quotes are removed for the comparison, and when several access points share
                // the SSID the last one wins.
                runCatching {
                    wifiManager.scanResults.forEach {
                        if (it.SSID == wifiInfo.ssid.replace("\"","")) {
                            // Keeps the first bracketed capability:
                            // "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]" splits on "][" into
                            // "[WPA2-PSK-CCMP" first, which trims to "WPA2-PSK-CCMP". A lone
                            // "[ESS]" becomes "ESS".
                            info["type"] = it.capabilities.split("][")[0].trim('[', ']')
                        }
                    }
                }
            }
            if (dhcp != null) {
                info["dns"] = intToIp(dhcp.dns1)
                info["gateway"] = intToIp(dhcp.gateway)
                info["serverAddress"] = intToIp(dhcp.serverAddress)
            }
            return info
        }

        /**
         * Fills the same keys as getAllInfoAboutCurrentWifi, apart from the DHCP ones, from the
         * scan result whose SSID equals ssid exactly, bare without quotes. A later matching access
         * point overwrites an earlier one. No match gives an empty map, and an exception returns
         * whatever was filled before it.
         */
        fun getAllInfoAboutScannedWifi(context: Context?, ssid: String): Map<String, String> {
            val info = mutableMapOf<String, String>()
            if (context == null) {
                return info
            }
            val wifiManager: WifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            try {
                wifiManager.scanResults.forEach {
                    if (ssid == it.SSID) {
                        info["ssid"] = ssid

                        val bssid: String = it.BSSID
                        info["bssid"] = bssid

                        // Same MHz ranges as for the current network: 2401..2499 and 4900..5924,
                        // else "N/A".
                        val is24Ghz = it.frequency in (2400 + 1)..(2400 + 99)
                        val is5Ghz = it.frequency in 4900..5924
                        info["frequency"] = if (is24Ghz) {
                            "2.4Ghz"
                        } else if (is5Ghz) {
                            "5Ghz"
                        } else {
                            "N/A"
                        }

                        // level is the scan result's signal in dBm, written as text, e.g. "-67".
                        info["rssi"] = it.level.toString()

                        info["type"] = it.capabilities.split("][")[0].trim('[', ']')
                    }
                }
            } catch (e: Exception) {
            }
            return info
        }
    }
}

/**
 * The scan-results receiver of WifiUtils.getAllWifiCanConnect: fills wifis from the first
 * SCAN_RESULTS_AVAILABLE broadcast, then hands the sorted list to onDone once.
 */
class WifiScanReceiver(
    private val wifiManager: WifiManager,
    private val wifis: ArrayList<WifiScannedModel>,
    private val onDone: (wifiLists: List<WifiScannedModel>) -> Unit
) : BroadcastReceiver() {
                /**
                 * Runs once per registration: after collecting, it unregisters itself, so later
                 * scan broadcasts are ignored. Results with an empty SSID are dropped, and only
                 * the first result for each SSID is kept, with that result's level.
                 */
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        for (result in wifiManager.scanResults) {
                            val name = result.SSID
                            val level = result.level
                            // ignoreCase is false, so only an uppercase "WPA" or "WEP" in the
                            // capabilities marks the network as needing a password.
                            val isNeedPass = result.capabilities.contains("WPA", false) || result.capabilities.contains("WEP", false)
                            if (name.isNotEmpty()) {
                                val idx = wifis.indexOfFirst { it.ssid == name }
                                if (idx == -1) {
                                    wifis.add(WifiScannedModel(name, level, WifiScannedModel.levelToStrength(level), isNeedPass))
                                }
                            }
                        }
                        context.unregisterReceiver(this)
                        // The stable descending sort puts -45 before -70. The split below keeps
                        // that order within each group, so open networks come first by signal,
                        // then the secured ones by signal.
                        if (wifis.size > 1) {
                            wifis.sortByDescending { it.level }
                        }
                        // open networks first, then the ones needing a password
                        val wifisSorted = arrayListOf<WifiScannedModel>()
                        val wifisSortedPassword = arrayListOf<WifiScannedModel>()
                        wifis.forEach { if (!it.isNeedPassword) wifisSorted.add(it) else wifisSortedPassword.add(it) }
                        wifisSorted.addAll(wifisSortedPassword)
                        onDone(wifisSorted)
                    } catch (ex: Exception) {
                        // The failure may have come after the first unregisterReceiver call, and a
                        // second call throws IllegalArgumentException, so it is wrapped. onDone
                        // then gets an empty list, not the partly built one.
                        runCatching { context.unregisterReceiver(this) }
                        onDone(listOf())
                    }
                }
}
