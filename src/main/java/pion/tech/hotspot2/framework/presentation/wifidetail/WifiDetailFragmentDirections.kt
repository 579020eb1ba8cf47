/*
 * Builds the only navigation action out of the wifi detail screen, which leads to the speed test
 * screen and carries no arguments.
 */
package pion.tech.hotspot2.framework.presentation.wifidetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

class WifiDetailFragmentDirections private constructor() {
    companion object {
        fun actionWifiDetailFragmentToSpeedTestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wifiDetailFragment_to_speedTestFragment)
    }
}
