package pion.tech.hotspot2.framework.presentation.speedtestresult

import app.config.AdsCache
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import pion.tech.hotspot2.framework.presentation.common.showBanner
import com.facebook.appevents.g_2
import pion.tech.hotspot2.databinding.FragmentSpeedTestResultBinding
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase

/**
 * Back handling is registered only while an activity is attached; otherwise back falls to default
 * handling.
 */
class SpeedTestResultFragment : HiltFragmentBase<FragmentSpeedTestResultBinding, SpeedTestResultViewModel>(FragmentSpeedTestResultBinding::inflate, 14) {

    override fun initView(root: View) {
        val dispatcher = activity?.onBackPressedDispatcher
        if (dispatcher != null) {
            dispatcher.addCallback(viewLifecycleOwner) { SpeedTestResultAction(this@SpeedTestResultFragment, 1).invoke() }
        }
        g_2.x(binding.btnBack, SpeedTestResultAction(this, 1))

        // Each result goes into its data-binding variable; the setter marks it dirty and rebinds.
        // A missing argument leaves the bound value null; results arrive as strings and are not
        // reformatted here.
        binding.ping = arguments?.getString("KEY_CURRENT_PING")
        binding.download = arguments?.getString("KEY_CURRENT_DOWNLOAD")
        binding.upload = arguments?.getString("KEY_CURRENT_UPLOAD")

        val wifiNameView = binding.wifiName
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
        // The top native slot is always requested, unlike the bottom slot below. The layout has
        // one ad container, so it shares the bottom one.
        g_2.A(
            this, "speedtest-result2", "speedtest-result2_native", false, null, null,
            binding.adViewGroup, binding.layoutAds, null, null, null, 7420
        )
        val adsConfigMap = AdsCache.configs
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
            showBanner(
                "speedtest-result",
                "speedtest-result_adaptive",
                layoutToAttachAds = binding.adViewGroup,
                layoutContainAds = binding.layoutAds
            )
        }
    }

    override fun initListeners(root: View) {}

    /** Old-version arguments (keys "ping", "download", "upload"), read by SpeedTestResultFragmentEx. */
    val args: SpeedTestResultFragmentArgs
        get() = SpeedTestResultFragmentArgs.fromBundle(arguments ?: Bundle())
}
