/*
 * Extension functions that fill and wire the speed test result screen: initView copies the
 * navigation arguments and the current Wi-Fi name into the binding. The back button, the system
 * back gesture and the retest button all end in popping the back stack. showAdCollapsible attaches
 * a banner to the ad layouts.
 */
package pion.tech.hotspot2.framework.presentation.speedtestresult

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.speedtest.SpeedTestFragment
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

fun SpeedTestResultFragment.initView() {
    binding.ping = args.ping
    binding.download = args.download
    binding.upload = args.upload
    binding.wifiName.text = WifiUtils.getWifiName(context)
}

fun SpeedTestResultFragment.backEvent() {
    // The callback is bound to this fragment's lifecycle, so the dispatcher drops it once the
    // fragment is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(this, true) { onBackPressed() }
    binding.btnBack.setPreventDoubleClickScaleView { onBackPressed() }
}

fun SpeedTestResultFragment.retestEvent() {
    binding.btnRetest.setPreventDoubleClickScaleView {
        // The flag is set before the pop, so it already holds when the back stack is popped.
        SpeedTestFragment.shouldRefreshAds = true
        onBackPressed()
    }
}

fun SpeedTestResultFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun SpeedTestResultFragment.showAdCollapsible() {
    showBanner(
        "speedtest-result",
        "AM_Speedtest-Result_Collapsible",
        "bottom",
        layoutToAttachAds = binding.adViewGroup,
        layoutContainAds = binding.layoutAds
    )
}
