package pion.tech.hotspot2.framework.presentation.speedtest

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.databinding.FragmentSpeedTestBinding
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.changelanguage.HiltFragmentBase
import backpress.BackPressHelper
import app.config.AdsCache
import adsbanner.AdsBanner
import com.afollestad.materialdialogs.utils.a_2
import com.facebook.appevents.g_2

class SpeedTestFragment :
    HiltFragmentBase<FragmentSpeedTestBinding, SpeedTestViewModel>(FragmentSpeedTestBinding::inflate) {
    private var isTesting = false
    private var isUploadRunning = false
    private var isConnected: Boolean = false

    private var isWaitingForResult = false
    private var isStarted = false
    private var isFinished = false
    private var isCancelled = false
    
    private var isSpeedLoaded = false
    
    private val maxProgress = 260;
    private var downloadSpeedText = "N/A"
    private var uploadSpeedText = "N/A"
    private var pingText = "N/A"
    private var lastStatus = "";

    override fun initView(view: View) {
        analytics.logEvent("speedtest_show")
        analytics.logScreenView("speedtest_view")

        // Resets the shared peak that updateDownloadSpeed raises, so a new screen starts with
        // system back enabled.
        MainActivity.xmlDefaultValue = 0f
        
        // Handle back press
        activity?.onBackPressedDispatcher?.let {
            BackPressHelper.addBackCallback(it,this){
                // System back only acts while xmlDefaultValue is still 0. Once updateDownloadSpeed
                // records a nonzero peak, system back does nothing, but btnBack still invokes the
                // callback.
                if (MainActivity.xmlDefaultValue == 0f) {
                    ConfigCallback.onBackCallback?.invoke()
                }
            }
        }
        g_2.x(binding.btnBack) { 
            ConfigCallback.onBackCallback?.invoke()
        }
        binding.setSubtitleText(downloadSpeedText)
        binding.setTitleText(uploadSpeedText)
        binding.setValueText(pingText)
        binding.minValue = 0
        binding.maxValue = maxProgress
        binding.currentValue = 0
        // Empty when there is no context or no connection info.
        binding.tvMax.text = context?.let {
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

        g_2.x(binding.btnStart) {
            SpeedTestHelper.startSpeedTest(this)
        }

        // With no "speedtest" entry or an unlisted type, no ad is shown.
        when(AdsCache.adsMap["speedtest"]?.type) {
            "native" -> {
                g_2.A(this, "speedtest", "speedtest_native", false, null, null, binding.adViewGroup, binding.frameAction, null, null, null, 7420)
            }
            "banner_adaptive" -> {
                AdsBanner.showAdaptiveBanner(this, "speedtest", "speedtest_adaptive", binding.adViewGroup, binding.frameAction)
            }
            "banner_collapsible" -> {
                a_2.Q(this, "speedtest", "speedtest_adaptive", "bottom", binding.adViewGroup, binding.frameAction, 56)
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

    override fun subscribeObserver(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return, so binding is only touched
            // while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pingResult.collect { value ->
                    when (value) {
                        is Resource.Success -> {
                            // Cập nhật text
                            pingText = value.value.toString()
                            binding.setValueText(pingText)
                            lastStatus = "Downloading"
                        }

                        else -> {
                            // Any non-success result puts the placeholder back.
                            pingText = "N/A"
                            binding.setValueText(pingText)
                        }
                    }
                }
            }
        }
        
        viewLifecycleOwner.lifecycleScope.launch { 
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadResult.collect {
                    when(it) {
                        is Resource.Error -> log(it.throwable)
                        is Resource.Success -> {
                            updateDownloadSpeed(it.value.megabitsPerSecond)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadResult.collect {
                    when(it) {
                        is Resource.Error -> log(it.throwable)
                        is Resource.Success -> {
                            // Gives one decimal, so 12.345 becomes "12.3". Uses the default
                            // locale, so the separator may be a comma.
                            uploadSpeedText = "${String.format("%.1f", it.value.megabitsPerSecond)}"
                            binding.setTitleText(uploadSpeedText)
                            lastStatus = "Complete"
                        }
                    }
                }
            }
        }

        //Listener for callbacks from the activity
        eventBus.wifiStateEvent.observe(viewLifecycleOwner) {
            updateWifiStatus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getStatus().collect {
                    when(it) {
                        is Resource.Error -> log(it.throwable)
                        is Resource.Loading -> {
                            // Any Loading status whose message is not "speedTest" starts a new
                            // run.
                            if (it.message != "speedTest") {
                                SpeedTestHelper.startSpeedTest(this@SpeedTestFragment)
                            }
                        }
                        is Resource.Success -> {
                            updateDownloadSpeed(it.value)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment.
         */
        var shouldRefreshAds = false
    }

    private fun updateDownloadSpeed(value: Float) {
        // The fraction is dropped before doubling, so 37.8 becomes 74. Against maxProgress 260,
        // the gauge tops out at 130.
        val progress = value.toInt() * 2
        // Keeps only the highest progress seen. Reads of 0 leave it at 0.
        if (MainActivity.xmlDefaultValue <= progress) {
            MainActivity.xmlDefaultValue = progress.toFloat()
        }
        // The gauge and chart move only while isTesting is false. The peak above is recorded
        // either way.
        if (isTesting.not()) {
            binding.currentValue = progress
            binding.lineChart.addDataPoint(progress)
        }
    }

    private fun updateWifiStatus() {
        context?.getWifiState()?.let {
            // Levels 1 to 5 have their own icon. Any other value shows signal_0.
            when(it.level) {
                5 -> binding.levelRes = R.drawable.signal_5
                4 -> binding.levelRes = R.drawable.signal_4
                3 -> binding.levelRes = R.drawable.signal_3
                2 -> binding.levelRes = R.drawable.signal_2
                1 -> binding.levelRes = R.drawable.signal_1
                else -> binding.levelRes = R.drawable.signal_0
            }

            binding.tvMax.text = it.ssid

            if (it.isConnected) {
                // A restart happens only on the change from disconnected to connected, and only
                // when lastStatus is "Waiting".
                if (!isConnected) {
                    isConnected = true
                    if (lastStatus == "Waiting") {
                        SpeedTestHelper.startSpeedTest(this)
                    }
                }
            }else {
                isConnected = false
                // Posts the error at most once while isCancelled stays true.
                if (!isCancelled) {
                    isCancelled = true
                    viewModel.setStatus(Resource.Error(Exception("No Wifi Connected")))
                }
            }
        }
    }
}
