package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentWifiSameScannerBinding
import com.facebook.appevents.g_2
import extensions.onBack
import kotlinx.coroutines.launch
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import scanner.WifiScanner
import java.util.Locale

class WifiSameScannerFragment :
    HiltFragmentBase<FragmentWifiSameScannerBinding>(FragmentWifiSameScannerBinding::inflate) {
    var wifiScanner: WifiScanner? = null
    val devices = ArrayList<WifiDevice>()
    var adsShowing: AdsShowing = AdsShowing.NONE
    override fun initView(view: View) {
        logger.logEvent("wifidetec_show")
        logger.logView("wifidetec_view")
        // Bound to viewLifecycleOwner, so the listener is dropped when the view is destroyed and
        // re-registered on each initView.
        parentFragmentManager.setFragmentResultListener(
            "KEY_RESCAN_CONTAINER",
            viewLifecycleOwner,
            RescanResultListener(this@WifiSameScannerFragment)
        )
        activity?.apply {
            onBackPressedDispatcher.onBack(this@WifiSameScannerFragment) {
                onBack()
            }
        }

        binding.btnBack.setOnClickListener {
            onBack()
        }

        val actions = WifiSameScannerAction(this@WifiSameScannerFragment)
        with(binding) {
            g_2.x(tvScan) {
                actions.onScanClick()
            }
            g_2.x(tvRescan) {
                actions.onRescanClick()
            }
            g_2.x(tvViewDevice) {
                actions.onViewClick()
            }
        }
        // Initialize wifiScanner
        wifiScanner = WifiScanner(requireActivity(), WifiSameScannerDeviceFinderCallback(this)).apply {
            // Five seconds between scans.
            scanIntervalMs = 5_000 // scan interval
        }
    }

    /**
     * runCatching để bỏ qua bất kì exception nào
     * trong trường hợp scanner đã null không cần check thêm!
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Mark stopped and shut down the executor first, then call stop(0) only if a scan is
        // running.
        runCatching {
            wifiScanner?.apply {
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
            // Cleared so a recreated view builds a new scanner in initView.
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
            // With no context the cast fails and runCatching skips the update, leaving the
            // previous SSID and IP text.
            val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            // A connected SSID comes wrapped in double quotes, which are stripped.
            val ssid = wifiInfo.ssid.trim('"')

            // ipAddress stores the first octet in the low byte, e.g. 0x0100A8C0 becomes
            // 192.168.0.1.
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
            // Collection runs only while the view is STARTED and restarts on each return to
            // STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(WifiSameScannerStateCollector(this@WifiSameScannerFragment))
            }
        }
    }

    enum class AdsShowing {
        NONE,
        DEFAULT,
        SCANNING,
        SCAN_RESULT,
    }
}
