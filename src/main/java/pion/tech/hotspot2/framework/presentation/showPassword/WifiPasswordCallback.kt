/*
 * Handles a string result, chosen by kind. Kind 0 treats it as a country code and passes it, with
 * the wifi list in payload, to showCountryAds on a ShowPasswordFragment. Other kinds treat it as
 * the password for the SSID of a WifiScannedModel payload on a WifiFragment. If the app may write
 * system settings, it connects through WifiUtils. Otherwise it opens the write-settings screen
 * through the fragment's launcher.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import p6.AdFlowHelper
import extensions.showCountryAds
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.framework.presentation.common.BaseFragment
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel
import pion.tech.hotspot2.framework.presentation.wifi.WifiFragment

class WifiPasswordCallback(private val target: BaseFragment<*, *>, private val payload: Any?, private val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                Log.d("ScanWfiReceiver", "onReceive: getCurrentCountry success ${p1}")
                // The payload must be an ArrayList, and target must be a ShowPasswordFragment, or
                // the casts throw.
                val wifiList = payload as ArrayList<WifiScanCustomModel>
                (target as ShowPasswordFragment).showCountryAds(wifiList, p1)
            }

            else -> {
                val frag = target as WifiFragment
                // Connecting needs write-settings permission. Without it, the user is sent to
                // grant it and no connection is tried.
                if (Settings.System.canWrite(frag.context)) {
                    val context = frag.context
                    val ssid = (payload as WifiScannedModel).ssid
                    // A detached fragment has a null context, so nothing happens.
                    if (context != null) {
                        val wifiManager =
                            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val connManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // The typed password (p1) goes to WifiManager for this network.
                        pion.tech.hotspot2.util.WifiUtils.connectToWifi(context, ssid, p1)
                    }
                } else {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + frag.requireContext().packageName)
                    )
                    // The flag is set before the launch, so it is already true when the settings
                    // screen opens.
                    AdFlowHelper.isOpeningWriteSettings = true
                    frag.writeSettingsLauncher.launch(intent)
                }
            }
        }
    }
}
