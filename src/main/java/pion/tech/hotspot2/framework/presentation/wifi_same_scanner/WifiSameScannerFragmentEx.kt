package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Each helper casts viewModel and throws ClassCastException unless it is a
 * WifiSameScannerViewModel; emit may suspend while a slow collector holds the buffer.
 */
suspend fun WifiSameScannerFragment.emitScanRequestedOnInit(){
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(ScanRequested)
}

suspend fun WifiSameScannerFragment.emitScanRequestedOnRescan(){
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(ScanRequested)

}

suspend fun WifiSameScannerFragment.emitScanOtherSuccess(){
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(ScanOtherSuccess(wifiList))
}

suspend fun WifiSameScannerFragment.emitScanningOnStart(){
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(Scanning)
}


suspend fun WifiSameScannerFragment.emitScanRequestedOnStartScan(){
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(ScanRequested)

}

// The actions the clicks and listeners run in the view's scope (coroutine.runInScope).
fun WifiSameScannerFragment.startScanEventAction(): suspend () -> Unit = { emitScanRequestedOnStartScan() }

fun WifiSameScannerFragment.rescanEventAction(): suspend () -> Unit = { emitScanRequestedOnRescan() }

fun WifiSameScannerFragment.initViewAction(): suspend () -> Unit = { emitScanRequestedOnInit() }

/** After a failure while showing a result, the screen goes back to its start state. */
fun WifiSameScannerFragment.retryAfterError(): suspend () -> Unit = {
    (this.viewModel as WifiSameScannerViewModel).scanEvents.emit(ScanIdle)
}

/** WifiScanner started: the Scanning state, emitted in the fragment's scope. */
fun WifiSameScannerFragment.onDeviceFinderStart() {
    lifecycleScope.launch {
        runCatching { emitScanningOnStart() }
    }
}

/** WifiScanner finished (deviceList is filled): the result state with the count. */
fun WifiSameScannerFragment.onDeviceFinderFinished() {
    lifecycleScope.launch {
        runCatching { emitScanOtherSuccess() }
    }
}
