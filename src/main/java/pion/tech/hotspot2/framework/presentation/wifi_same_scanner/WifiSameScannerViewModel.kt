/*
 * Owns the scan screen's state flow, which fragment actions emit into.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pion.tech.hotspot2.framework.presentation.common.BaseViewModel
import pion.tech.hotspot2.framework.presentation.common.WifiSameScannerExceptionHandler

class WifiSameScannerViewModel() : BaseViewModel(){
    /**
     * replay = 1 hands each new collector the latest state, so a recreated view redraws it.
     */
    val scanEvents = MutableSharedFlow<WifiSameScannerState>( replay = 1)

    init {
        // Initial state when ViewModel starts
        viewModelScope.launch(WifiSameScannerExceptionHandler(CoroutineExceptionHandler.Key)) {
            // Seeds ScanIdle so the first collector starts on the start screen.
            scanEvents.emit(ScanIdle)
        }
    }
}
