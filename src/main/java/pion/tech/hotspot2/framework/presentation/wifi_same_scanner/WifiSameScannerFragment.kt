/*
 * Hosts the same-Wi-Fi scanner screen. It wires back navigation, a rescan fragment result and
 * three clickable views to helper classes, then builds a WifiScanner with a
 * WifiSameScannerDeviceFinderCallback made from this fragment. Scan events from the view model's
 * scanEvents are collected into WifiSameScannerStateCollector, but only while the view is at least
 * STARTED. onResume shows the current SSID and IPv4 address, and onDestroyView halts the scanner
 * and drops it. adsShowing records the current ad state so that helpers can avoid loading the same
 * ad twice.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentWifiSameScannerBinding
import com.facebook.appevents.g_2
import androidx.activity.addCallback
import kotlinx.coroutines.launch
import network.DeviceItem
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import scanner.WifiScanner
import java.util.Locale

class WifiSameScannerFragment :
    HiltFragmentBase<FragmentWifiSameScannerBinding, WifiSameScannerViewModel>(FragmentWifiSameScannerBinding::inflate, 17) {
    var wifiScanner: WifiScanner? = null
    /**
     * devices is the single backing list; deviceList, sameWifiList and wifiList return this same
     * instance, so a change through any of them shows in all.
     */
    val devices = ArrayList<DeviceItem>()
    // The found devices under the names the callback, the action and the Ex file use.
    val deviceList: ArrayList<DeviceItem> get() = devices
    val sameWifiList: ArrayList<DeviceItem> get() = devices
    val wifiList: ArrayList<DeviceItem> get() = devices
    /**
     * Starts at NONE; ScanResultViewUpdater compares it and sets it to SCAN_RESULT so the result
     * ad loads once.
     */
    var adsShowing: AdsShowing = AdsShowing.NONE
    override fun initView(view: View) {
        logger.logEvent("wifidetec_show")
        logger.logScreenView("wifidetec_view")
        // The listener is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Results under KEY_RESCAN_CONTAINER go to RescanResultListener.
        parentFragmentManager.setFragmentResultListener(
            "KEY_RESCAN_CONTAINER",
            viewLifecycleOwner,
            RescanResultListener(this@WifiSameScannerFragment)
        )
        activity?.apply {
            // The callback is bound to the view lifecycle, so it stops catching back presses once
            // the view is gone. The OnBackPressedCallback itself is passed to
            // BackPressedNavigator.
            onBackPressedDispatcher.addCallback(this@WifiSameScannerFragment.viewLifecycleOwner) {
                BackPressedNavigator(this@WifiSameScannerFragment)(this)
            }
        }

        binding.btnBack.setOnClickListener(BackClickListener(this@WifiSameScannerFragment))

        // 0 scan, 1 rescan, 2 interstitial then the device list.
        with(binding) {
            g_2.x(tvScan) {
                WifiSameScannerAction(this@WifiSameScannerFragment, 0)()
            }
            g_2.x(tvRescan) {
                WifiSameScannerAction(this@WifiSameScannerFragment, 1)()
            }
            g_2.x(tvViewDevice) {
                WifiSameScannerAction(this@WifiSameScannerFragment, 2)()
            }
        }
        // Initialize wifiScanner
        wifiScanner = WifiScanner(requireActivity(), WifiSameScannerDeviceFinderCallback(this)).apply {
            // scanIntervalMs is in milliseconds, so 5_000 means five seconds between scans.
            scanIntervalMs = 5_000 // scan interval
        }
    }

    /**
     * runCatching để bỏ qua bất kì exception nào
     * trong trường hợp scanner đã null không cần check thêm!
     */
    override fun onDestroyView() {
        super.onDestroyView()
        runCatching {
            wifiScanner?.apply {
                // The scanner is flagged stopped before its executor is shut down. A shutdownNow
                // error is printed instead of thrown, so the scanning check below still runs.
                stopped = true
                executor?.let {
                    try {
                        it.shutdownNow()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (scanning) {
                    stop(0)
                }
                scanning = false
            }
            // With the field nulled, a later call finds nothing through the safe call and does no
            // work.
            wifiScanner = null
        }
    }

    /**
     * dùng runCatching để bỏ qua nếu có bất kì exception nào khi execute block code
     * chứa code ban đầu của hàm
     */
    override fun onResume() {
        super.onResume()
        runCatching {
            // If context is null, the cast throws; runCatching swallows it and the labels keep
            // their old text.
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // Android wraps UTF-8 SSIDs in double quotes, so "Home" becomes Home here.
            val ssid = wifiInfo.ssid.trim('"')

            val ip = wifiInfo.ipAddress
            val ipAddress = String.format(
                Locale.US, "%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff,
                ip shr 24 and 0xff
            )

            binding.tvSsid.text = ssid
            binding.tvIpAddress.text = ipAddress
        }
    }

    override fun subscribeObserver(view: View) {
        val flow = (viewModel as WifiSameScannerViewModel).scanEvents
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no events are handled while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(WifiSameScannerStateCollector(this@WifiSameScannerFragment))
            }
        }
    }

    override fun initListeners(view: View) {
    }

    enum class AdsShowing {
        NONE,
        DEFAULT,
        SCANNING,
        SCAN_RESULT,
    }
}
