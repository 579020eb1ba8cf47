/*
 * Creates the NavDirections for each navigation action that leaves the home screen. Each one wraps
 * a generated action id and carries no arguments.
 */
package pion.tech.hotspot2.framework.presentation.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pion.tech.hotspot2.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections, whose arguments bundle is empty, so the
         * hotspot destination receives no arguments.
         */
        fun actionHomeFragmentToHotSpotFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_hotSpotFragment)

        fun actionHomeFragmentToRouterManagerFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_routerManagerFragment)

        fun actionHomeFragmentToSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment)

        fun actionHomeFragmentToSpeedTestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_speedTestFragment)

        fun actionHomeFragmentToWifiDetectorFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_wifiDetectorFragment)

        fun actionHomeFragmentToWifiFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeFragment_to_wifiFragment)
    }
}
