package pion.tech.hotspot2.framework.presentation.wifi

import androidx.lifecycle.Observer
import dagger.hilt.android.internal.managers.k_2
import pion.tech.hotspot2.util.WifiUtil

class WifiStateObserver(val fragment: WifiFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only a true value while the fragment is active does anything. A false value leaves
        // isConnected and the details as they were.
        if (fragment.isActive && value) {
            fragment.isConnected = true
            fragment.binding.setDetailsVisible(fragment.isConnected)
            WifiUtil.getConnectedWifi(
                context = fragment.context as k_2?,
                isSuccess = WifiScanResultHandler(fragment, 0),
                isError = {}
            )
        }
    }
}
