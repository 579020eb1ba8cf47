package pion.tech.hotspot2.framework.presentation.wifi

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.f_2
import app.binding.WifiSignalBinding
import com.afollestad.materialdialogs.utils.a_2
import com.facebook.appevents.g_2
import app.config.AdsCache
import pion.tech.hotspot2.R
import pion.tech.hotspot2.business.domain.WifiScannedModel

// kind selects the callback: 0 back press, 1 state change, otherwise scan results
class WifiFragmentAction2(private val fragment: WifiFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> fragment.showBackInterstitial()
            // Any value other than 1 or 3 is ignored, and a non-Int payload fails this cast.
            1 -> when (p as Int) {
                1, 3 -> fragment.refreshWifiState()
                else -> Unit
            }

            else -> {
                val scanned = p as List<WifiScannedModel>
                // The list and the container are both reset, so each scan replaces the previous
                // rows instead of adding to them.
                fragment.scannedModels.clear()
                fragment.scannedModels.addAll(scanned)
                fragment.binding.listScannedWifiContainer.removeAllViews()
                g_2.p(fragment.binding.scanningView)
                if (fragment.scannedModels.isEmpty()) g_2.p(fragment.binding.listScannedWifiContainer)
                else {
                    fragment.binding.listScannedWifiContainer.visibility = View.VISIBLE
                    fragment.scannedModels.forEach { model ->
                        if (model.ssid != fragment.selectedModel?.ssid) {
                            val item = LayoutInflater.from(fragment.context).inflate(R.layout.layout_wifi_signal, null)
                            val itemBinding = f_2.a.b(R.layout.layout_wifi_signal, item) as WifiSignalBinding
                            itemBinding.label = model.ssid
                            itemBinding.connected = model.isNeedPassword
                            itemBinding.signalStrength = model.signalStrength
                            g_2.w(itemBinding.mView, WifiNetworkAction(fragment, model, 1))
                            g_2.x(itemBinding.btnWifiInfo, WifiNetworkAction(fragment, model, 2))
                            fragment.binding.listScannedWifiContainer.addView(itemBinding.root)
                        }
                    }
                    // The flag is set before the request, so at most one ad is requested per
                    // fragment however many scans arrive. An empty scan leaves it unset.
                    if (fragment.scannedModels.isNotEmpty() && !fragment.adLoaded) {
                        fragment.adLoaded = true
                        // A missing "wifi" config or any other type requests nothing, but adLoaded
                        // still stays true.
                        when (AdsCache.configs["wifi"]?.type) {
                            "native" -> {
                                g_2.A(fragment, "wifi", "wifi_native", false, null, null, fragment.binding.adViewGroup, fragment.binding.frameSignal, null, null, null, 7420)
                            }

                            "banner_collapsible" -> {
                                a_2.Q(fragment, "wifi", "wifi_collapsible", null, fragment.binding.adViewGroup, fragment.binding.frameSignal, 60)
                            }
                        }
                    }
                }
            }
        }
    }
}
