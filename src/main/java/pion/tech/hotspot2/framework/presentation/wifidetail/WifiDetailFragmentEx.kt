/*
 * Wires up the wifi detail screen through extension functions on the fragment. `initView` fills
 * the fields from the navigation argument, and the event functions attach click and back handlers.
 * The system back dispatcher and the back button both end in `onBackPressed`, which pops the
 * navigation stack. `initView` uses live details when the passed SSID matches the connected
 * network, and otherwise uses scan details and hides the speed test controls.
 */
package pion.tech.hotspot2.framework.presentation.wifidetail

import android.content.Intent
import android.provider.Settings
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentWifiDetailBinding
import pion.tech.hotspot2.util.gone
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView
import pion.tech.hotspot2.util.WifiUtils

fun WifiDetailFragment.backEvent() {
    // Passing the fragment as lifecycle owner ties the callback to its lifecycle, and the enabled
    // flag of true makes it intercept back presses.
    activity?.onBackPressedDispatcher?.addCallback(this, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}

fun WifiDetailFragment.configEvent() {
    binding.btnConfig.setPreventDoubleClickScaleView {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}

fun WifiDetailFragment.initView() {
    wifiSsid = args.wifiSsid
    binding.txvWifiName.text = wifiSsid
    // Exact string equality picks the branch: for example, an argument of "Home" and a current
    // name of "Home" shows live connected info.
    listInfo = if (wifiSsid == WifiUtils.getWifiName(context)) {
        binding.txvStatus.text = getString(R.string.status_wifi_connected)
        WifiUtils.getAllInfoAboutCurrentWifi(context)
    } else {
        binding.txvStatus.text = getString(R.string.status_wifi_disconnected)
        binding.btnSpeedTest.gone()
        binding.splitView.gone()
        WifiUtils.getAllInfoAboutScannedWifi(context, wifiSsid)
    }
    // Each key shows its row only when its value is non-empty; a missing key or an empty string
    // hides the row and its divider view.
    if (!listInfo["serverAddress"].isNullOrEmpty()
    ) {
        binding.txvIpAddress.text = listInfo["serverAddress"]
    } else {
        binding.ipAddressContainer.gone()
        binding.view1.gone()
    }
    if (!listInfo["frequency"].isNullOrEmpty()) {
        binding.txvFrequency.text = listInfo["frequency"]
    } else {
        binding.frequencyContainer.gone()
        binding.view2.gone()
    }
    if (!listInfo["rssi"].isNullOrEmpty()) {
        binding.txvRssi.text = listInfo["rssi"]
    } else {
        binding.rssiContainer.gone()
        binding.view3.gone()
    }
    if (!listInfo["type"].isNullOrEmpty()) {
        binding.txvType.text = listInfo["type"]
    } else {
        binding.typeContainer.gone()
        binding.view4.gone()
    }
    if (!listInfo["dns"].isNullOrEmpty()) {
        binding.txvDns.text = listInfo["dns"]
    } else {
        binding.dnsContainer.gone()
        binding.view5.gone()
    }
    if (!listInfo["gateway"].isNullOrEmpty()) {
        binding.txvGateWay.text = listInfo["gateway"]
    } else {
        binding.gatewayContainer.gone()
        binding.view6.gone()
    }

    if (!listInfo["bssid"].isNullOrEmpty()) {
        binding.txvBssid.text = listInfo["bssid"]
    } else {
        binding.bssidContainer.gone()
        binding.view6.gone()
    }
}

fun WifiDetailFragment.onBackPressed() {
    findNavController().popBackStack()
}

fun WifiDetailFragment.speedTestEvent() {
    binding.btnSpeedTest.setPreventDoubleClickScaleView {
        safeNav(
            R.id.wifiDetailFragment,
            WifiDetailFragmentDirections.actionWifiDetailFragmentToSpeedTestFragment()
        )
    }
}
