package pion.tech.hotspot2.framework.presentation.speedtest

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.binding.StatusItemBinding
import pion.tech.hotspot2.R

class SpeedTestActionCallback(
    private val fragment: SpeedTestFragment,
    private val branch: Int
) : () -> Unit {
    /**
     * Branch 0 starts a test, branch 1 opens the result screen, and any other branch navigates
     * back.
     */
    override fun invoke() {
        when (branch) {
            0 -> {
                // isConnected stays true from start until Error, Canceled or the upload finishes,
                // so repeated taps only show a toast.
                if (!fragment.isConnected) {
                    // isTesting and isUploadRunning let each guarded call run once per test. Both
                    // are cleared when the upload finishes.
                    if (!fragment.isTesting) {
                        fragment.isTesting = true
                        com.facebook.appevents.g_2.A(
                            fragment,
                            "speedtest2",
                            "speedtest2_native",
                            false,
                            null,
                            null,
                            (fragment.binding as StatusItemBinding).adViewGroup,
                            (fragment.binding as StatusItemBinding).frameAction,
                            null,
                            null,
                            null,
                            7420
                        )
                    }
                    if (!fragment.isUploadRunning) {
                        fragment.isUploadRunning = true
                        com.android.dx.a_2.o(
                            fragment,
                            "speedtest-result2",
                            "speedtest-result2_native",
                            null,
                            null,
                            null,
                            252
                        )
                    }
                    // Runs on every accepted tap, even when both guarded calls are skipped.
                    SpeedTestHelper.startSpeedTest(fragment)
                } else {
                    Toast.makeText(fragment.context, "test is running", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                // Uses the same arguments as the direct path in TestStatusCollector.
                fragment.isWaitingForResult = true
                fragment.safeNavigateWithBundle(
                    R.id.new_speedTestResultFragment,
                    2131361883,
                    Bundle().apply {
                        putString("KEY_CURRENT_PING", fragment.downloadSpeedText)
                        putString("KEY_CURRENT_DOWNLOAD", fragment.uploadSpeedText)
                        putString("KEY_CURRENT_UPLOAD", fragment.pingText)
                    }
                )
            }

            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
