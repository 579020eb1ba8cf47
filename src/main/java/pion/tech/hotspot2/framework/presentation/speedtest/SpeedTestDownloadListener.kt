/*
 * Forwards download-test callbacks into SpeedTestViewModel: onStart sets status to Testing, each
 * onProgress overwrites downloadResult with the latest speed, and onFinished or onError replaces
 * status.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import pion.tech.hotspot2.framework.presentation.speedtest.util.TestDownloader
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class SpeedTestDownloadListener(private val viewModel: SpeedTestViewModel) :
    TestDownloader.TestDownloadListener {
    override fun onFinished(speed: Double, instantProgress: Int, transferRate: Double) {
        // The final speed and transfer-rate arguments are ignored, so downloadResult keeps the
        // last value set by onProgress.
        viewModel.status.value = TestingStatus.Finished("download")
    }

    override fun onProgress(progress: Double, speed: Double) {
        // downloadResult receives the speed value; progress is not stored.
        viewModel.downloadResult.value = speed
    }

    override fun onStart() {
        viewModel.status.value = TestingStatus.Testing(true, "download")
    }

    override fun onError(msg: String) {
        viewModel.status.value = TestingStatus.Error(msg)
    }
}
