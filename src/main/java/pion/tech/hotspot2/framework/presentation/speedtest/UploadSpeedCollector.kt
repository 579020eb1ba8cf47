/*
 * Shows each upload reading while the view model reports an active test. Each reading goes to the
 * same updateDownloadSpeed call that downloads use, and isCancelled is set once any reading is
 * above zero.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class UploadSpeedCollector(
    private val fragment: SpeedTestFragment
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val status = (fragment.viewModel as SpeedTestViewModel).status.value
        if (status is TestingStatus.Testing && status.testing) {
            // As with downloads, status is read before this wait, so a reading accepted here is
            // still shown if the test stops in the meantime.
            delay(800)
            // A reading of 8.0 appears as "8.0mb/s".
            fragment.uploadSpeedText = "${value}mb/s"
            fragment.binding.upload = fragment.uploadSpeedText
            fragment.updateDownloadSpeed(value.toFloat())
            if (value > 0.0) {
                fragment.isCancelled = true
            }
            if (!fragment.isStarted && value > 0.0) {
                fragment.isStarted = true
            }
        }
    }
}
