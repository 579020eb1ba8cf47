/*
 * Scan-finished state that carries the found list, whose element type is left unchecked.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

data class ScanOtherSuccess(val listWifi: ArrayList<*>) : WifiSameScannerState()
