/*
 * Starts a speed test run in this order: it launches the ping, trims the stored server URL to its
 * base, and clears the view model's previous results. It then launches the downloader on the IO
 * dispatcher and resets the fragment's display and per-run flags. TestStatusCollector later starts
 * the upload from the same trimmed lastStatus.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.speedtest.util.Ping
import pion.tech.hotspot2.framework.presentation.speedtest.util.SpeedTestConfig
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader

object SpeedTestHelper {
    fun startSpeedTest(fragment: SpeedTestFragment) {
        (fragment.viewModel as SpeedTestViewModel).viewModelScope.launch {
            Ping.Builder(SpeedTestConfig.pingHost(fragment.context, "www.google.com"))
                .setListener(SpeedTestPingListener(fragment.viewModel as SpeedTestViewModel))
                .build()
                .start()
        }
        // Drop the last path segment so only the server's base URL remains
        fragment.lastStatus = fragment.lastStatus.removeSuffix(
            fragment.lastStatus.split("/").last()
        )
        // After the trim, "a/b/c" becomes "a/b/". A value already ending in "/" has an empty last
        // segment and stays unchanged, while one with no "/" becomes empty.
        val viewModel = fragment.viewModel as SpeedTestViewModel
        val url = fragment.lastStatus
        // Clears the previous run's readings so every value of this run is shown.
        viewModel.pingResult.value = 0
        viewModel.downloadResult.value = 0.0
        viewModel.uploadResult.value = 0.0
        viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.downloadExceptionHandler) {
            viewModel.downloader = TestDownloader.Builder(url)
                .addListener(SpeedTestDownloadListener(viewModel))
                .setTimeOUt(12)
                .setThreadsCount(2)
                .build()
            viewModel.downloader?.start()
        }
        fragment.binding.ping = "0 ms"
        fragment.binding.download = "0 Mbps"
        fragment.binding.upload = "0 Mbps"
        fragment.binding.btnStart.text =
            fragment.getString(R.string.connecting_to_server)
        // Blocks a second start in SpeedTestActionCallback until an error, cancel or finished
        // upload clears it. The success flags are cleared so they reflect only this run.
        fragment.isConnected = true
        fragment.isFinished = false
        fragment.isCancelled = false
        fragment.isSpeedLoaded = false
        fragment.isStarted = false
    }
}
