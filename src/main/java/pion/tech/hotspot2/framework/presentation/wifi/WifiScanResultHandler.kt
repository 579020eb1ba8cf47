/*
 * Receives the current network's name, level, strength and security flag, for example from
 * WifiUtils.getCurrentWifiInfo through WifiStateObserver with kind 0. It stores them as the
 * fragment's connectedWifi. It then writes the name, the password-needed flag and the strength
 * into the screen's binding.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import pion.tech.hotspot2.business.domain.WifiScannedModel

class WifiScanResultHandler(
    val fragment: WifiFragment,
    val kind: Int
) : (String, Int, WifiFragment.WifiSignalStrength, Boolean) -> Unit {
    override fun invoke(
        wifiName: String,
        level: Int,
        wifiSignalStrength: WifiFragment.WifiSignalStrength,
        isSecured: Boolean
    ) {
        when (kind) {
            0 -> {
                // Each call replaces connectedWifi, so the QR and detail actions that run later
                // use the network reported most recently.
                fragment.connectedWifi = WifiScannedModel(wifiName, level, wifiSignalStrength, isSecured)
                fragment.binding.txvNameWifiConnected.text = wifiName
                fragment.binding.setIsWifiNeedPassword(isSecured)
                fragment.binding.setWifiSignalStrength(wifiSignalStrength)
            }
            else -> {
                fragment.connectedWifi = WifiScannedModel(wifiName, level, wifiSignalStrength, isSecured)
                fragment.binding.txvNameWifiConnected.text = wifiName
                fragment.binding.setIsWifiNeedPassword(isSecured)
                fragment.binding.setWifiSignalStrength(wifiSignalStrength)
            }
        }
    }
}
