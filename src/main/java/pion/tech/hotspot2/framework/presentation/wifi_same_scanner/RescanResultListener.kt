package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.os.Bundle
import androidx.fragment.app.h0_2
import coroutine.runInScope

class RescanResultListener(private val fragment: WifiSameScannerFragment) : h0_2 {
    override fun g(result: Bundle, key: String) {
        // A missing key reads as false, so only an explicit true re-runs the view setup.
        if (result.getBoolean("KEY_RESCAN_BOOLEAN")) {
            fragment.runInScope(
                fragment.initViewAction()
            )
        }
    }
}
