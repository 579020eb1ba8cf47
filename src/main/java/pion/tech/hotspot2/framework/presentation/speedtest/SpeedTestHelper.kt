package pion.tech.hotspot2.framework.presentation.speedtest

import androidx.lifecycle.viewModelScope
import app.binding.StatusItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.tech.hotspot2.framework.presentation.speedtest.util.Ping
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader

object SpeedTestHelper {
    /**
     * Starts the ping and the download together, then resets the display and the per-run flags.
     */
    fun startSpeedTest(fragment: SpeedTestFragment) {
        (fragment.viewModel as SpeedTestViewModel).viewModelScope.launch {
            // The ping runs in its own coroutine, alongside the download.
            Ping.Builder("www.google.com")
                .setListener(SpeedTestPingListener(fragment.viewModel as SpeedTestViewModel))
                .build()
                .start()
        }
        // Drop the last path segment so only the server's base URL remains
        fragment.lastStatus = fragment.lastStatus.replace(
            fragment.lastStatus.split("/").last(),
            ""
        )
        val viewModel = fragment.viewModel as SpeedTestViewModel
        val url = fragment.lastStatus
        viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.downloadContext) {
            viewModel.testDownloader = TestDownloader.Builder(url)
                .addListener(SpeedTestDownloadListener(viewModel))
                .setTimeOUt(12)
                .setThreadsCount(2)
                .build()
            viewModel.testDownloader?.start()
        }
        (fragment.binding as StatusItemBinding).subtitleText = "0 ms"
        (fragment.binding as StatusItemBinding).titleText = "0 Mbps"
        (fragment.binding as StatusItemBinding).valueText = "0 Mbps"
        (fragment.binding as StatusItemBinding).tvTitle.text =
            fragment.getString(2132017292)
        // Blocks further start taps until a terminal status clears it.
        fragment.isConnected = true
        // Clears the per-run success flags so the next analytics event reflects only this run.
        fragment.isFinished = false
        fragment.isCancelled = false
        fragment.isSpeedLoaded = false
        fragment.isStarted = false
    }
}
