package pion.tech.hotspot2.framework.presentation.speedtest

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentSpeedTestBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus
import pion.tech.hotspot2.util.ConnectUtils
import app.config.AdsCache
import pion.tech.hotspot2.framework.presentation.common.showBanner
import com.afollestad.materialdialogs.utils.a_2
import com.facebook.appevents.g_2

class SpeedTestFragment :
    HiltFragmentBase<FragmentSpeedTestBinding, SpeedTestViewModel>(FragmentSpeedTestBinding::inflate, 13) {
    // Set and read by SpeedTestHelper, SpeedTestActionCallback, TestStatusCollector and the speed
    // collectors. downloadSpeedText holds the ping text, pingText the download text.
    var isTesting = false
    var isUploadRunning = false
    // True while a test runs (start until Error, Canceled or the upload finishes).
    var isConnected: Boolean = false
    // Wi-Fi link state seen by updateWifiStatus, and whether its "no Wi-Fi" error was posted.
    private var isWifiConnected: Boolean = false
    private var isWifiErrorPosted = false

    var isWaitingForResult = false
    var isStarted = false
    var isFinished = false
    var isCancelled = false
    
    var isSpeedLoaded = false
    
    val maxProgress = 260;
    var downloadSpeedText = "N/A"
    var uploadSpeedText = "N/A"
    var pingText = "N/A"
    // The chosen server's URL (SpeedTestCallback), cut down to its base URL by SpeedTestHelper.
    var lastStatus = "";

    // Old engine (SpeedTestFragmentEx): jobs, results and per-run success flags.
    var jobTest: Job? = null
    var jobFindHost: Job? = null
    var jobPingTest: Job? = null
    var jobDownloadTest: Job? = null
    var jobUploadTest: Job? = null
    var currentPing = "0 ms"
    var currentDownload = "0 Mbps"
    var currentUpload = "0 Mbps"
    var minSpeed = 0
    var maxSpeed = maxProgress
    var isPingRunCorrectly = false
    var isDownloadRunCorrectly = false
    var isUploadRunCorrectly = false
    var isPreloadStart = false
    var goToSuccess = false

    override fun initView(view: View) {
        logger.logEvent("speedtest_show")
        logger.logScreenView("speedtest_view")

        // Resets the shared peak that updateDownloadSpeed raises, so a new screen starts with
        // system back enabled.
        MainActivity.xmlDefaultValue = 0f
        
        // Handle back press
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner) {
                // System back is ignored while a test runs; btnBack always navigates up.
                if (!isConnected) {
                    SpeedTestActionCallback(this@SpeedTestFragment, 2).invoke()
                }
            }
        }
        g_2.x(binding.btnBack, SpeedTestActionCallback(this, 2))
        binding.ping = downloadSpeedText
        binding.upload = uploadSpeedText
        binding.download = pingText
        binding.minSpeed = 0
        binding.maxSpeed = maxProgress
        binding.speed = 0
        // Empty when there is no context or no connection info.
        binding.wifiName.text = context?.let {
            val connectionInfo: WifiInfo? = (it.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
            if (connectionInfo != null) {
                val ssid = connectionInfo.ssid!!
                // The SSID is reported wrapped in quotes
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    // Strips the surrounding quotes, so "\"Home\"" becomes "Home".
                    ssid.substring(1, ssid.length - 1)
                } else {
                    ssid
                }
            } else {
                ""
            }
        } ?: ""

        g_2.x(binding.btnStart, SpeedTestActionCallback(this, 0))

        // The first server of the shared list becomes the test server (lastStatus).
        sharedViewModel.listServer.observe(viewLifecycleOwner, FunctionObserver(SpeedTestCallback(this, 0)))

        // With no "speedtest" entry or an unlisted type, no ad is shown.
        when(AdsCache.configs["speedtest"]?.type) {
            "native" -> {
                g_2.A(this, "speedtest", "speedtest_native", false, null, null, binding.adViewGroup, binding.layoutAds, null, null, null, 7420)
            }
            "banner_adaptive" -> {
                showBanner("speedtest", "speedtest_adaptive", layoutToAttachAds = binding.adViewGroup, layoutContainAds = binding.layoutAds)
            }
            "banner_collapsible" -> {
                a_2.Q(this, "speedtest", "speedtest_adaptive", "bottom", binding.adViewGroup, binding.layoutAds, 56)
            }
        }
    }
    

    override fun onResume() {
        super.onResume()
        // Restarts only when both flags are set. Both are cleared on every resume, so each arming
        // causes at most one restart.
        if (shouldRefreshAds && isWaitingForResult) {
            SpeedTestHelper.startSpeedTest(this)
        }
        isWaitingForResult = false
        shouldRefreshAds = false
    }

    override fun initListeners(view: View) {}

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so binding is only touched
            // while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Ping in ms: shown as "<ms>ms" by TestStatusCollector's ping branch.
                viewModel.pingResult.collect(TestStatusCollector(this@SpeedTestFragment, 1))
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch { 
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadResult.collect(UploadSpeedCollector(this@SpeedTestFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadResult.collect(DownloadSpeedCollector(this@SpeedTestFragment))
            }
        }

        //Listener for network changes
        ConnectUtils(requireContext()).observe(viewLifecycleOwner) {
            updateWifiStatus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Status changes start the upload after the download and end the run.
                viewModel.status.collect(TestStatusCollector(this@SpeedTestFragment, 0))
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment.
         */
        var shouldRefreshAds = false
    }

    fun updateDownloadSpeed(value: Float) {
        // The fraction is dropped before doubling, so 37.8 becomes 74. Against maxProgress 260,
        // the gauge tops out at 130.
        val progress = value.toInt() * 2
        // Keeps only the highest progress seen. Reads of 0 leave it at 0.
        if (MainActivity.xmlDefaultValue <= progress) {
            MainActivity.xmlDefaultValue = progress.toFloat()
        }
        // The gauge moves with each reading; the peak above is recorded either way.
        binding.speed = progress
    }

    private fun updateWifiStatus() {
        context?.getWifiState()?.let {
            // Levels 1 to 5 have their own icon. Any other value shows signal_0.
            when(it.level) {
                5 -> binding.imageView2.setImageResource(R.drawable.signal_5)
                4 -> binding.imageView2.setImageResource(R.drawable.signal_4)
                3 -> binding.imageView2.setImageResource(R.drawable.signal_3)
                2 -> binding.imageView2.setImageResource(R.drawable.signal_2)
                1 -> binding.imageView2.setImageResource(R.drawable.signal_1)
                else -> binding.imageView2.setImageResource(R.drawable.signal_0)
            }

            binding.wifiName.text = it.ssid

            if (it.isConnected) {
                // A restart happens only on the change from disconnected to connected, and only
                // when lastStatus is "Waiting".
                if (!isWifiConnected) {
                    isWifiConnected = true
                    isWifiErrorPosted = false
                    if (lastStatus == "Waiting") {
                        SpeedTestHelper.startSpeedTest(this)
                    }
                }
            }else {
                isWifiConnected = false
                // Posts the error at most once while isWifiErrorPosted stays true.
                if (!isWifiErrorPosted) {
                    isWifiErrorPosted = true
                    viewModel.status.value = TestingStatus.Error("No Wifi Connected")
                }
            }
        }
    }
}

/** Signal level (0..5), SSID without quotes and link state of the current Wi-Fi connection. */
class WifiState(val level: Int, val ssid: String, val isConnected: Boolean)

fun Context.getWifiState(): WifiState? {
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
    val info: WifiInfo = wifiManager.connectionInfo ?: return WifiState(0, "", false)
    var ssid = info.ssid ?: ""
    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
        ssid = ssid.substring(1, ssid.length - 1)
    }
    // Linked when the framework gave the connection a network id, or (where it does not) a real SSID.
    val isConnected = info.networkId != -1 || (ssid.isNotEmpty() && ssid != "<unknown ssid>")
    val level = if (isConnected) WifiManager.calculateSignalLevel(info.rssi, 6) else 0
    return WifiState(level, if (isConnected) ssid else "", isConnected)
}
