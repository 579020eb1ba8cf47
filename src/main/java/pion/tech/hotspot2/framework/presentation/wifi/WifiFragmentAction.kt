/*
 * A single callable that the Wi-Fi screen hands to its buttons, to the back callback and to
 * ConnectedWifiDialog. kind picks what invoke does: 0 opens the connected-network menu, 1
 * navigates up, 2 disconnects, 3 opens the QR screen, 4 opens the detail screen, 5 opens
 * change-password, 6 shows the back interstitial, and any other value toggles Wi-Fi. It holds only
 * fragment and kind and reads the fragment's state when invoked, so an instance built early still
 * sees current values.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import pion.tech.hotspot2.R
import app.ui.wifidialog.ConnectedWifiDialog
import pion.tech.hotspot2.framework.presentation.resultGeneratePassword.StartupTaskAction

class WifiFragmentAction(
    val fragment: WifiFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // If the screen is paused or isConnected is still false, a tap does nothing at
                // all.
                if (fragment.isActive && fragment.isConnected) {
                    // With no activity attached, the dialog cannot be shown and the tap is
                    // dropped.
                    fragment.activity?.let { safeActivity ->
                        // The menu's order: disconnect, details, speed test, detector, close.
                        ConnectedWifiDialog(
                            WifiFragmentAction(fragment, 2),
                            WifiFragmentAction(fragment, 4),
                            { fragment.gotoSpeedTest() },
                            { fragment.gotoWifiDetector() },
                            StartupTaskAction(0)
                        ).show(
                            safeActivity.supportFragmentManager,
                            "bottomSheetWifiOptionDialog"
                        )
                    }
                }
            }
            1 -> {
                fragment.safeNavigateUp(R.id.wifiFragment)
            }
            2 -> {
                // Disconnect: Android 10+ only allows opening the Wi-Fi panel
                val context = fragment.context
                if (context != null) {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // The branch acts only when Wi-Fi is fully enabled. On Android 10 and later it
                    // opens the Wi-Fi panel for the user. On older versions it calls
                    // WifiManager.disconnect directly.
                    if (wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED) {
                        fragment.context?.let {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                it.startActivity(Intent(Settings.Panel.ACTION_WIFI))
                            } else {
                                val manager =
                                    it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                manager.disconnect()
                            }
                        }
                    }
                }
            }
            3 -> {
                // With no network reported yet, no navigation happens. KEY_WIFI_SSID is the same
                // key WifiNetworkAction kind 0 uses for this destination.
                fragment.connectedWifi?.let {
                    val wifiQR = it.ssid
                    val bundle = Bundle()
                    bundle.putString("KEY_WIFI_SSID", wifiQR)
                    fragment.safeNav(
                        R.id.wifiFragment,
                        R.id.showWifiQRCode,
                        bundle
                    )
                }
            }
            4 -> {
                // The detail screen is told which network to show (the connected one).
                fragment.gotoWifiDetail(fragment.connectedWifi?.ssid ?: "")
            }
            5 -> {
                // The change-password screen is opened with no arguments.
                fragment.safeNav(R.id.wifiFragment, R.id.changeWifiPassword, null)
            }
            6 -> {
                fragment.showBackInterstitial()
            }
            else -> {
                // Toggle Wi-Fi: Android 10+ only allows opening the Wi-Fi panel
                val context = fragment.context
                // A null context counts as Wi-Fi off. The branch taken below then finds
                // fragment.context null as well, so nothing happens.
                val isWifiEnabled = if (context != null) {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // ENABLING, DISABLING and UNKNOWN compare unequal to ENABLED, so they count as
                    // off, and below Android 10 the toggle tries to enable Wi-Fi.
                    wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED
                } else {
                    false
                }
                // On Android 10 and later both branches open the same panel. Below that, the state
                // is flipped. For example, on API 28 with state ENABLED, isWifiEnabled is true, so
                // isWifiEnabled is set to false.
                if (isWifiEnabled) {
                    fragment.context?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.startActivity(Intent(Settings.Panel.ACTION_WIFI))
                        } else {
                            val wifiManager =
                                it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            wifiManager.isWifiEnabled = false
                        }
                    }
                } else {
                    fragment.context?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.startActivity(Intent(Settings.Panel.ACTION_WIFI))
                        } else {
                            val wifiManager =
                                it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            wifiManager.isWifiEnabled = true
                        }
                    }
                }
            }
        }
    }
}
