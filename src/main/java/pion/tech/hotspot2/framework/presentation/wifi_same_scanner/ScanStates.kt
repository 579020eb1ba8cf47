package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

/** Before any scan: the start panel and its hint. */
object ScanIdle : WifiSameScannerState()

/** A scan was asked for; the collector hands it to the WifiScanner. */
object ScanRequested : WifiSameScannerState()

/** The WifiScanner reported its start: the ripple panel. */
object Scanning : WifiSameScannerState()
