/*
 * Implements one callable object whose behavior is fixed by kind at construction, so a single
 * class can serve WifiFragment as its back-press handler, its Wi-Fi state listener or its
 * scan-result consumer. Scan results replace the fragment's scannedModels and rebuild
 * listScannedWifiContainer from scratch, with one inflated row per network and each row's taps
 * sent to WifiNetworkAction. The ad slot is requested at most once, on the first non-empty result,
 * because the fragment's adLoaded flag is set before the request.
 */
package pion.tech.hotspot2.framework.presentation.wifi

import android.view.LayoutInflater
import android.view.View
import com.facebook.appevents.g_2
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.R
import pion.tech.hotspot2.business.domain.WifiScannedModel
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.databinding.ItemWifiNetworkBinding

// kind selects the callback: 0 back press, 1 state change, otherwise scan results
class WifiFragmentAction2(private val fragment: WifiFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> fragment.showBackInterstitial()
            // The argument is cast to Int, and only codes 1 and 3 lead to refreshWifiState; every
            // other code does nothing.
            1 -> when (p as Int) {
                1, 3 -> fragment.refreshWifiState()
                else -> Unit
            }

            else -> {
                val scanned = p as List<WifiScannedModel>
                // Clearing before addAll keeps only the latest scan, so results from earlier scans
                // are never merged in.
                fragment.scannedModels.clear()
                fragment.scannedModels.addAll(scanned)
                // Old rows are removed first so that repeated scan callbacks do not stack
                // duplicate rows.
                fragment.binding.listScannedWifiContainer.removeAllViews()
                g_2.p(fragment.binding.scanningView)
                if (fragment.scannedModels.isEmpty()) g_2.p(fragment.binding.listScannedWifiContainer)
                else {
                    fragment.binding.listScannedWifiContainer.visibility = View.VISIBLE
                    fragment.scannedModels.forEach { model ->
                        if (model.ssid != fragment.selectedModel?.ssid) {
                            // With a null parent, layout attributes on the item's root are
                            // dropped, and addView supplies default parameters.
                            val item = LayoutInflater.from(fragment.context).inflate(R.layout.item_wifi_network, null)
                            val itemBinding = ItemWifiNetworkBinding.bind(item)
                            itemBinding.nameWifi = model.ssid
                            itemBinding.isWifiLock = model.isNeedPassword
                            itemBinding.wifiSignalStrength = model.signalStrength
                            // The row and its info button get WifiNetworkAction with the same
                            // model but distinct codes, 1 and 2.
                            g_2.w(itemBinding.mView, WifiNetworkAction(fragment, model, 1))
                            g_2.x(itemBinding.btnWifiInfo, WifiNetworkAction(fragment, model, 2))
                            fragment.binding.listScannedWifiContainer.addView(itemBinding.root)
                        }
                    }
                    // adLoaded is set even when the configured type matches neither branch, so
                    // later scans never request an ad again.
                    if (fragment.scannedModels.isNotEmpty() && !fragment.adLoaded) {
                        fragment.adLoaded = true
                        // A missing "wifi" entry gives a null type, and then no ad is shown.
                        when (MainActivity.listConfigAds["wifi"]?.type) {
                            "native" -> {
                                g_2.A(fragment, "wifi", "wifi_native", false, null, null, fragment.binding.adViewGroup, fragment.binding.layoutAds, null, null, null, 7420)
                            }

                            "banner_collapsible" -> {
                                fragment.showBanner("wifi", "wifi_collapsible", null, null, fragment.binding.adViewGroup, fragment.binding.layoutAds)
                            }
                        }
                    }
                }
            }
        }
    }
}
