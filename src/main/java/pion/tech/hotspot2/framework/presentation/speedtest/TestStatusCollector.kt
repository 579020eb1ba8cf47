/*
 * Reacts to the view model's test status (branch 0) or to ping readings (any other branch) by
 * updating the fragment's button, flags and readings. A finished download starts the upload two
 * seconds later against the trimmed server URL. A finished upload logs which stages succeeded and
 * clears the per-run flags. It then either calls c_2.w with a branch 1 SpeedTestActionCallback or
 * navigates directly with the readings. An error cancels the test and clears the flags that block
 * a new start.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestUploader
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class TestStatusCollector(
    private val fragment: SpeedTestFragment,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // A value that is not a TestingStatus throws ClassCastException here.
                value as TestingStatus
                when (value) {
                    is TestingStatus.Idle -> {

                    }

                    is TestingStatus.Testing -> {
                        // Within Testing, only the "download" and "upload" types change the button
                        // text; any other type leaves it as it was.
                        if (value.testing) {
                            when (value.testType) {
                                "download" -> {
                                    fragment.binding.btnStart.text =
                                        fragment.getString(R.string.download_status)
                                }

                                "upload" -> {
                                    fragment.binding.btnStart.text =
                                        fragment.getString(R.string.upload_status)
                                }
                            }
                        }
                    }

                    is TestingStatus.Error -> {
                        (fragment.viewModel as SpeedTestViewModel).cancelTest()
                        // Clearing these lets the next press start a new test and make both ad
                        // calls again. Until then the button shows the error message.
                        fragment.isConnected = false
                        fragment.isTesting = false
                        fragment.isUploadRunning = false
                        fragment.binding.btnStart.text = value.msg
                    }

                    is TestingStatus.Canceled -> {
                        // Only isConnected is cleared on cancel, so isTesting and isUploadRunning
                        // stay set and the next start skips both ad calls.
                        fragment.isConnected = false
                    }

                    is TestingStatus.Finished -> {
                        when (value.testType) {
                            "download" -> {
                                // startSpeedTest trimmed lastStatus to end at its last "/", so
                                // "a/b/" gives an upload URL of "a/b/upload.php".
                                val url = fragment.lastStatus
                                val viewModel = fragment.viewModel as SpeedTestViewModel
                                viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.uploadExceptionHandler) {
                                    // Waits two seconds after the download finishes before
                                    // building the uploader; failures go to
                                    // uploadExceptionHandler.
                                    delay(2000)
                                    viewModel.uploader = TestUploader.Builder("${url}upload.php")
                                        .addListener(SpeedTestUploadListener(viewModel))
                                        .setTimeOUt(12)
                                        .setThreadsCount(2)
                                        .build()
                                    viewModel.uploader?.start()
                                }
                            }

                            "upload" -> {
                                (fragment.viewModel as SpeedTestViewModel).status.value =
                                    TestingStatus.Idle
                                // Clearing isConnected here is what allows the next run to be
                                // started.
                                fragment.isConnected = false
                                fragment.binding.btnStart.text =
                                    fragment.getString(R.string.speed_test)
                                val bundle = Bundle().apply {
                                    // The three flags record whether ping, download and upload
                                    // each gave a reading above zero. They are logged first and
                                    // cleared right after.
                                    putBoolean("ping_success", fragment.isFinished)
                                    // isSpeedLoaded is set by the download collector, isCancelled by
                                    // the upload collector.
                                    putBoolean("download_success", fragment.isSpeedLoaded)
                                    putBoolean("upload_success", fragment.isCancelled)
                                }
                                fragment.logger.logEvent(bundle, "Speed_test")
                                fragment.isFinished = false
                                fragment.isCancelled = false
                                fragment.isSpeedLoaded = false
                                fragment.isUploadRunning = false
                                fragment.isTesting = false
                                // isStarted becomes true once either speed collector sees a value
                                // above zero. It is not cleared here but by the next
                                // startSpeedTest.
                                if (fragment.isStarted) {
                                    // The branch 1 SpeedTestActionCallback passed here performs
                                    // the same navigation as the else path below.
                                    com.bumptech.glide.c_2.w(
                                        fragment,
                                        "speedtest-done",
                                        "speedtest-done_interstitial",
                                        0L,
                                        false,
                                        R.id.speedTestFragment,
                                        false,
                                        false,
                                        SpeedTestActionCallback(fragment, 1),
                                        null,
                                        null,
                                        1644
                                    )
                                } else {
                                    fragment.isWaitingForResult = true
                                    fragment.safeNav(
                                        R.id.speedTestFragment,
                                        2131361883,
                                        Bundle().apply {
                                            // downloadSpeedText holds the ping, pingText the
                                            // download and uploadSpeedText the upload reading.
                                            putString("KEY_CURRENT_PING", fragment.downloadSpeedText)
                                            putString(
                                                "KEY_CURRENT_DOWNLOAD",
                                                fragment.pingText
                                            )
                                            putString("KEY_CURRENT_UPLOAD", fragment.uploadSpeedText)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Ping branch: a value of 35 shows as "35ms" and marks the ping as successful,
                // while zero or less leaves isFinished unchanged.
                value as Int
                fragment.downloadSpeedText = "${value}ms"
                fragment.binding.ping = fragment.downloadSpeedText
                if (value > 0) {
                    fragment.isFinished = true
                }
            }
        }
    }
}
