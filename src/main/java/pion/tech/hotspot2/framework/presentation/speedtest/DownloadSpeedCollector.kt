package pion.tech.hotspot2.framework.presentation.speedtest

import app.binding.StatusItemBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.hotspot2.framework.presentation.speedtest.util.TestingStatus

class DownloadSpeedCollector(
    private val fragment: SpeedTestFragment
) : FlowCollector<Double> {
    override suspend fun emit(value: Double) {
        val status = (fragment.viewModel as SpeedTestViewModel).status.value
        // Values that arrive outside an active test are dropped, so they cannot overwrite the
        // display.
        if (status is TestingStatus.Testing && status.testing) {
            // Each accepted value appears 800 ms after it is emitted.
            delay(800)
            fragment.pingText = "${value}mb/s"
            (fragment.binding as StatusItemBinding).tvMin.text = fragment.pingText
            (fragment.binding as StatusItemBinding).currentValue = value.toInt()
            // Only a positive value sets these flags; zero leaves them unchanged.
            if (value > 0.0) {
                fragment.isSpeedLoaded = true
            }
            if (!fragment.isStarted && value > 0.0) {
                fragment.isStarted = true
            }
        }
    }
}
