package pion.tech.hotspot2.framework.presentation.speedtestresult

import app.config.AdsCache
import android.net.wifi.WifiManager
import android.view.View
import banner.BannerAds
import com.facebook.appevents.g_2
import com.ironsource.sdk.controller.z
import databinding.FragmentSpeedTestResultBinding
import databinding.FragmentSpeedTestResultBindingImpl
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import utils.BackPressHelper

/**
 * Back handling is registered only while an activity is attached; otherwise back falls to default
 * handling.
 */
class SpeedTestResultFragment : HiltFragmentBase<FragmentSpeedTestResultBinding>(FragmentSpeedTestResultBinding::inflate, 14) {

    override fun initView(root: View) {
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            BackPressHelper.addCallback(dispatcher, this, z(this, 14))
        }
        g_2.x(binding.btnBack, SpeedTestResultAction(this, 1))

        // Each result goes into its data-binding variable, marks its dirty flag and requests a rebind.
        val pingBinding = binding as FragmentSpeedTestResultBindingImpl
        // A missing argument leaves the bound value null; results arrive as strings and are not
        // reformatted here.
        pingBinding.ping = arguments?.getString("KEY_CURRENT_PING")
        synchronized(pingBinding) {
            // Ping, download and upload each own a separate dirty bit (1, 2, 4), so the three
            // updates accumulate instead of masking each other. The bit is set under the binding's
            // lock so concurrent flag changes are not lost.
            pingBinding.dirtyFlags = pingBinding.dirtyFlags or 1L
        }
        pingBinding.notifyPropertyChanged(25)
        pingBinding.requestRebind()

        val downloadBinding = binding as FragmentSpeedTestResultBindingImpl
        downloadBinding.download = arguments?.getString("KEY_CURRENT_DOWNLOAD")
        synchronized(downloadBinding) {
            downloadBinding.dirtyFlags = downloadBinding.dirtyFlags or 2L
        }
        downloadBinding.notifyPropertyChanged(5)
        downloadBinding.requestRebind()

        val uploadBinding = binding as FragmentSpeedTestResultBindingImpl
        uploadBinding.upload = arguments?.getString("KEY_CURRENT_UPLOAD")
        synchronized(uploadBinding) {
            uploadBinding.dirtyFlags = uploadBinding.dirtyFlags or 4L
        }
        uploadBinding.notifyPropertyChanged(27)
        uploadBinding.requestRebind()

        val wifiNameView = binding.tvWifiName
        val currentContext = context
        var wifiName = ""
        if (currentContext != null) {
            val wifiManager = currentContext.getSystemService("wifi") as WifiManager
            val connectionInfo = wifiManager.connectionInfo
            if (connectionInfo != null) {
                wifiName = connectionInfo.ssid!!
                // The SSID is reported wrapped in quotes when it is valid UTF-8.
                if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                    // For example, "\"Home\"" becomes Home. A name lacking either quote is shown
                    // exactly as reported.
                    wifiName = wifiName.substring(1, wifiName.length - 1)
                }
            }
        }
        // With no context or no connection info, the label is set to an empty string.
        wifiNameView.text = wifiName

        g_2.x(binding.btnRetest, SpeedTestResultAction(this, 0))
        // The top native slot is always requested, unlike the bottom slot below.
        g_2.A(
            this, "speedtest-result2", "speedtest-result2_native", false, null, null,
            binding.adViewGroupTop, binding.layoutAdsTop, null, null, null, 7420
        )
        val adsConfigMap = AdsCache.adsConfigMap
        // One config entry decides the bottom slot. Native and adaptive banner exclude each other
        // because the type holds one value. A missing key or any other type shows no bottom ad.
        val nativeConfig = adsConfigMap["speedtest-result"]
        if (nativeConfig?.type == "native") {
            g_2.A(
                this, "speedtest-result", "speedtest-result_native", false, null, null,
                binding.adViewGroup, binding.layoutAds, null, null, null, 7420
            )
        }
        val bannerConfig = adsConfigMap["speedtest-result"]
        if (bannerConfig?.type == "banner_adaptive") {
            BannerAds.showBannerAdaptive(
                this,
                "speedtest-result",
                "speedtest-result_adaptive",
                binding.adViewGroup,
                binding.layoutAds
            )
        }
    }

    override fun initListeners(root: View) {}
}
