/*
 * Runs on each NetworkLiveData value. Only a true value received while the screen is resumed marks
 * the fragment connected and asks WifiUtils for the current network, which WifiScanResultHandler
 * kind 0 then stores. False values are ignored.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import androidx.lifecycle.Observer
import pion.tech.hotspot2.util.WifiUtils

class WifiStateObserver(val fragment: WifiFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (fragment.isActive && value) {
            fragment.isConnected = true
            fragment.binding.setIsWifiConnected(fragment.isConnected)
            // onFailed does nothing, so on failure connectedWifi keeps its earlier value.
            WifiUtils.getCurrentWifiInfo(
                context = fragment.context,
                onGetDone = WifiScanResultHandler(fragment, 0),
                onFailed = {}
            )
        }
    }
}
