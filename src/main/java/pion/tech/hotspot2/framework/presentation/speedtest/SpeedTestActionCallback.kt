/*
 * Runs one of three actions chosen by branch. Branch 0 starts a speed test unless one is already
 * connected, branch 1 navigates from speedTestFragment with the current ping, download and upload
 * texts, and any other value navigates back. The flags isTesting and isUploadRunning limit each ad
 * call to once, until TestStatusCollector clears them after an error or a finished upload.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import pion.tech.hotspot2.R

class SpeedTestActionCallback(
    private val fragment: SpeedTestFragment,
    private val branch: Int
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                // isConnected is set by startSpeedTest and cleared on error, cancel or a finished
                // upload, so a second press during a run only shows the toast.
                if (!fragment.isConnected) {
                    if (!fragment.isTesting) {
                        fragment.isTesting = true
                        com.facebook.appevents.g_2.A(
                            fragment,
                            "speedtest2",
                            "speedtest2_native",
                            false,
                            null,
                            null,
                            fragment.binding.adViewGroup,
                            fragment.binding.layoutAds,
                            null,
                            null,
                            null,
                            7420
                        )
                    }
                    if (!fragment.isUploadRunning) {
                        fragment.isUploadRunning = true
                        com.android.dx.AdsUtils.loadAds(
                            fragment,
                            "speedtest-result2",
                            "speedtest-result2_native"
                        )
                    }
                    // Runs after both ad checks, whether or not either ad call was made.
                    SpeedTestHelper.startSpeedTest(fragment)
                } else {
                    Toast.makeText(fragment.context, "test is running", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                // Set before navigating, just as the upload-finished path in TestStatusCollector
                // does before the same navigation.
                fragment.isWaitingForResult = true
                fragment.safeNav(
                    R.id.speedTestFragment,
                    2131361883,
                    Bundle().apply {
                        // downloadSpeedText holds the ping, pingText the download and
                        // uploadSpeedText the upload reading.
                        putString("KEY_CURRENT_PING", fragment.downloadSpeedText)
                        putString("KEY_CURRENT_DOWNLOAD", fragment.pingText)
                        putString("KEY_CURRENT_UPLOAD", fragment.uploadSpeedText)
                    }
                )
            }

            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
