package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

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
