/*
 * Builds navigation directions for the actions that leave the Wi-Fi screen. The detail action
 * packs the network name into a Bundle, while the speed test and detector actions carry only their
 * action id.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class WifiFragmentDirections private constructor() {
  private data class ActionWifiFragmentToWifiDetailFragment(
    val wifiSsid: String = "",
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_wifiFragment_to_wifiDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // This key must match the argument name that the detail destination reads. An SSID that is
        // not supplied is sent as an empty string rather than null.
        result.putString("wifiSsid", this.wifiSsid)
        return result
      }
  }

  companion object {
    fun actionWifiFragmentToWifiDetailFragment(wifiSsid: String = ""): NavDirections =
        ActionWifiFragmentToWifiDetailFragment(wifiSsid)

    fun actionWifiFragmentToSpeedTestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiFragment_to_speedTestFragment)

    fun actionWifiFragmentToWifiDetectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiFragment_to_wifiDetectorFragment)
  }
}
