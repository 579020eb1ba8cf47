/*
 * Sends one ScanRequested event into the view model's scanEvents flow and suspends while emit
 * runs.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

internal class ScanRequestEmitter(private val fragment: WifiSameScannerFragment) {
    suspend operator fun invoke() {
        val flow = (fragment.viewModel as WifiSameScannerViewModel).scanEvents
        flow.emit(ScanRequested)
    }
}
