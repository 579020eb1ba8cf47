/*
 * Shows each download reading while the view model reports an active test, and records on the
 * fragment whether any reading was above zero.
 */
package pion.tech.hotspot2.framework.presentation.speedtest

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class DownloadSpeedCollector(
    private val fragment: SpeedTestFragment
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val status = (fragment.viewModel as SpeedTestViewModel).status.value
        if (status is TestingStatus.Testing && status.testing) {
            // Status is read before this 800 ms wait, so a reading accepted here is still shown if
            // the test stops during the wait.
            delay(800)
            fragment.pingText = "${value}mb/s"
            fragment.binding.download = fragment.pingText
            fragment.updateDownloadSpeed(value.toFloat())
            if (value > 0.0) {
                fragment.isSpeedLoaded = true
            }
            if (!fragment.isStarted && value > 0.0) {
                fragment.isStarted = true
            }
        }
    }
}
