/*
 * Mirrors the download listener for the upload phase, writing speeds to uploadResult and labelling
 * status transitions with "upload".
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import pion.tech.hotspot2.framework.presentation.speedtest.util.TestUploader
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class SpeedTestUploadListener(private val viewModel: SpeedTestViewModel) :
    TestUploader.TestUploadListener {
    override fun onFinished(speed: Double, instantProgress: Int, transferRate: Double) {
        // Only status changes here; the reported final speed is dropped, leaving uploadResult at
        // the last progress value.
        viewModel.status.value = TestingStatus.Finished("upload")
    }

    override fun onProgress(progress: Double, speed: Double) {
        // uploadResult receives speed; the progress argument is not stored.
        viewModel.uploadResult.value = speed
    }

    override fun onStart() {
        viewModel.status.value = TestingStatus.Testing(true, "upload")
    }

    override fun onError(msg: String) {
        // Error carries no phase label, so status alone does not tell an upload failure from a
        // download failure.
        viewModel.status.value = TestingStatus.Error(msg)
    }
}
