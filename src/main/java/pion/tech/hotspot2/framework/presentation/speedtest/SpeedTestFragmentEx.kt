/*
 * Runs a network speed test as a chain of coroutine steps and then hands the results to a result
 * screen. startTest resets all shown values and flags, then runs host lookup, ping, download and
 * upload in that order on one IO coroutine, waiting for each step before starting the next. Every
 * step writes into the fragment's current* strings, its *RunCorrectly flags and the bound views.
 * When the run finishes, onTestDone logs which steps reported a non-zero value and navigates,
 * showing an interstitial first only if isPreloadStart was set. isTesting is shared with the start
 * and back handlers so neither acts while a run is in progress.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.showBanner
import pion.tech.hotspot2.framework.presentation.common.showInter
import pion.tech.hotspot2.framework.presentation.speedtest.testutils.SpeedTestUtils
import pion.tech.hotspot2.util.WifiUtils
import pion.tech.hotspot2.util.setPreventDoubleClickScaleView

fun SpeedTestFragment.testEvent() {
    binding.btnStart.setPreventDoubleClickScaleView {
        // While a run is active, a tap only shows a toast, so only one test runs at a time through
        // this button.
        if (!isTesting) {
            startTest()
        } else {
            Toast.makeText(context, "test is running", Toast.LENGTH_SHORT).show()
        }
    }
}


/**
 * The views and the current* fields are reset together, so the result screen never gets values
 * left over from an earlier run.
 */
fun SpeedTestFragment.startTest() {
    binding.ping = "0 ms"
    binding.download = "0 Mbps"
    binding.upload = "0 Mbps"
    currentPing = "0 ms"
    currentDownload = "0 Mbps"
    currentUpload = "0 Mbps"
    isPingRunCorrectly = false
    isDownloadRunCorrectly = false
    isUploadRunCorrectly = false

    // Cancels every job left from a previous run before the new ones are stored in the same
    // fields.
    clearJob()

    jobTest = CoroutineScope(Dispatchers.IO).launch {
        try {
            isTesting = true
            withContext(Dispatchers.Main) {
                binding.btnStart.text = getString(R.string.connecting_to_server)
            }

            var info = listOf<String>()
            var host = ""
            var downloadComp = false
            var uploadComp = false

            // The callback fills info and host, and join() makes sure both are set before they are
            // read below.
            jobFindHost = SpeedTestUtils.findHost { mInfo, mHost ->
                info = mInfo
                host = mHost
            }
            jobFindHost?.join()

            // Reading info[6] needs at least seven entries. A shorter list throws, and the catch
            // block below then ends the run with isTesting set to false.
            if (info.isNotEmpty() && info[6].isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.btnStart.text = getString(R.string.testing_ping)
                }

                jobPingTest = SpeedTestUtils.testPing(info[6], onUpdate = {
                    currentPing = "$it ms"
                    binding.ping = currentPing
                    binding.speed = it.toInt()
                    if (it.toInt() != 0) {

                        // The flag is set only for a value that becomes non-zero as an Int. A
                        // reading that comes out as 0 leaves it false, and it is logged that way
                        // in onTestDone.
                        isPingRunCorrectly = true
                    }
                }, onDone = {
                    currentPing = "$it ms"
                    binding.ping = currentPing
                    binding.speed = it.toInt()
                    if (it.toInt() != 0) {

                        isPingRunCorrectly = true
                    }
                })
                jobPingTest?.join()
            }

            // Download and upload depend only on host, so they still run when the ping step above
            // was skipped.
            if (host.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.btnStart.text = getString(R.string.testing_download)
                }

                // Strip the last path segment of the host address to get the test base URL
                jobDownloadTest = SpeedTestUtils.testDownload(
                    host.replace(
                        host.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[host.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1],
                        ""
                    ),
                    onUpdate = { speed ->
                        currentDownload = "$speed Mbps"
                        binding.download = currentDownload
                        binding.speed = speed.toInt()

                        if (!isPreloadStart && speed > 0.0) {
                            // Any positive download or upload progress sets this flag. onTestDone
                            // uses it to decide whether to show the interstitial before
                            // navigating.
                            isPreloadStart = true

                        }
                        if (speed.toInt() != 0) {

                            isDownloadRunCorrectly = true


                        }
                    }, onDone = { speed ->
                        currentDownload = "$speed Mbps"
                        binding.download = currentDownload
                        binding.speed = speed.toInt()
                        downloadComp = true
                        if (speed.toInt() != 0) {

                            isDownloadRunCorrectly = true

                        }
                    })

                // Polls every 100 ms until onDone sets downloadComp. If the step is cancelled,
                // delay throws and the catch block clears isTesting.
                while (!downloadComp) {
                    delay(100)
                }
            }
            if (host.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.btnStart.text = getString(R.string.testing_upload)
                }

                jobUploadTest = SpeedTestUtils.testUpload(
                    host.replace(
                        host.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()[host.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size - 1],
                        ""
                    ) + "upload.php",
                    onUpdate = { speed ->

                        if (!isPreloadStart && speed > 0.0) {
                            isPreloadStart = true

                        }
                        currentUpload = "$speed Mbps"
                        binding.upload = currentUpload
                        binding.speed = speed.toInt()

                        if (speed.toInt() != 0) {

                            isUploadRunCorrectly = true

                        }
                    },
                    onDone = { speed ->
                        if (speed > 0.0) {
                            // A final speed of 0 or less keeps the last progress value, so the
                            // shown result is not wiped by a zero at the end.
                            currentUpload = "$speed Mbps"
                        }
                        binding.upload = currentUpload
                        binding.speed = speed.toInt()
                        uploadComp = true
                        if (speed.toInt() != 0) {

                            isUploadRunCorrectly = true

                        }
                    })

                while (!uploadComp) {
                    delay(100)
                }
            }
            // Resets the gauge and clears isTesting before navigating, so back and start work
            // again.
            binding.speed = 0
            isTesting = false
            withContext(Dispatchers.Main) {
                binding.btnStart.text = getString(R.string.testing_done)
                onTestDone()
            }
        } catch (_: Exception) {
            isTesting = false
        }
    }
}

fun SpeedTestFragment.onTestDone() {
    // Each flag is logged as the string "true" or "false".
    logger.logEvent(Bundle().apply {
        putString("ping_success", isPingRunCorrectly.toString())
        putString("download_success", isDownloadRunCorrectly.toString())
        putString("upload_success", isUploadRunCorrectly.toString())
    }, "Speed_test")
    if (isPreloadStart) {
        showInter(
            "speedtest-done",
            "AM_Speedtest-Done_Interstitial",
            R.id.speedTestFragment,
            false,
            navOrBack = {

                goToSuccess = true
                safeNavNoResume(
                    R.id.speedTestFragment,
                    SpeedTestFragmentDirections.actionSpeedTestFragmentToSpeedTestResultFragment(
                        currentPing,
                        currentDownload,
                        currentUpload
                    )
                )
            })
    } else {
        goToSuccess = true
        // Without progress from download or upload, navigation goes straight to the result screen
        // with the three current strings and no interstitial.
        safeNavNoResume(
            R.id.speedTestFragment,
            SpeedTestFragmentDirections.actionSpeedTestFragmentToSpeedTestResultFragment(
                currentPing,
                currentDownload,
                currentUpload
            )
        )
    }
}

fun SpeedTestFragment.clearJob() {
    // Every stored job is cancelled, including jobTest itself. Null entries are skipped.
    listOf(jobTest, jobFindHost, jobPingTest, jobDownloadTest, jobUploadTest).forEach { job ->
        job?.let {
            try {
                it.cancel()
            } catch (_: Exception) {
            }
        }
    }
}

fun SpeedTestFragment.initView() {
    // Fills the views from the stored current* values instead of fixed defaults, so results kept
    // in the fragment's fields show again when the view is rebuilt.
    binding.apply {
        ping = currentPing
        download = currentDownload
        upload = currentUpload
        minSpeed = this@initView.minSpeed
        maxSpeed = this@initView.maxSpeed
        speed = 0
        wifiName.text = WifiUtils.getWifiName(context)
    }
}

fun SpeedTestFragment.backEvent() {
    // The callback is tied to this fragment's lifecycle. It and the back button both use the same
    // onBackPressed check.
    activity?.onBackPressedDispatcher?.addCallback(this@backEvent, true) {
        onBackPressed()
    }
    binding.btnBack.setPreventDoubleClickScaleView {
        onBackPressed()
    }
}


fun SpeedTestFragment.showAdsCollapsible() {
    showBanner(
        "speedtest",
        "AM_Speedtest_Collapsible",
        "bottom",
        layoutToAttachAds = binding.adViewGroup,
        layoutContainAds = binding.layoutAds,
    )
}

fun SpeedTestFragment.onBackPressed() {
    // Back is ignored while a test runs, for both the system back action and the back button.
    if (!isTesting) {
        this@onBackPressed.findNavController().popBackStack()
    }
}

fun SpeedTestFragment.resetTestEvent() {
}
