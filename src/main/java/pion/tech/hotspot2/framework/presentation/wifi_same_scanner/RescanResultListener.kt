/*
 * Reruns the scanner fragment's view-init action through runInScope when a fragment result arrives
 * with the rescan flag set; the result key is ignored.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import coroutine.runInScope

class RescanResultListener(private val fragment: WifiSameScannerFragment) : FragmentResultListener {
    override fun onFragmentResult(key: String, result: Bundle) {
        // A bundle without KEY_RESCAN_BOOLEAN reads as false, so nothing reruns.
        if (result.getBoolean("KEY_RESCAN_BOOLEAN")) {
            fragment.runInScope(
                fragment.initViewAction()
            )
        }
    }
}
