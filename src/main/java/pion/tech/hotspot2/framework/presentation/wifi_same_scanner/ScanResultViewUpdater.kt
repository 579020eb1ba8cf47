/*
 * Switches the scanner screen into its result state. It hides the scanning and start panels and
 * shows the result and view-device panels. It then writes the device count between two localized
 * strings.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.view.View
import com.facebook.appevents.g_2
import pion.tech.hotspot2.R

internal class ScanResultViewUpdater(private val fragment: WifiSameScannerFragment) {
    operator fun invoke() {
        with(fragment.binding) {
            flScanning.visibility = View.GONE
            flScanResult.visibility = View.VISIBLE
            flStartScan.visibility = View.GONE
            llViewDevice.visibility = View.VISIBLE

            // With 3 devices, the text is the scan_complete string, a space, 3, a space, then the
            // devices string.
            tvDeviceCount.text = "${fragment.getString(R.string.scan_complete)} ${fragment.devices.size} ${
                fragment.getString(
                    R.string.devices
                )
            }"

            // adsShowing guards this block, so a repeat call in SCAN_RESULT leaves the ad area
            // alone. The flag is set before g_2.A runs, so it changes even if that call throws.
            if (fragment.adsShowing != WifiSameScannerFragment.AdsShowing.SCAN_RESULT) {
                fragment.adsShowing = WifiSameScannerFragment.AdsShowing.SCAN_RESULT

                g_2.A(
                    fragment,
                    "wifidectector3",
                    "wifidectector3_native",
                    false,
                    null,
                    null,
                    adViewGroup,
                    adContainer,
                    null,
                    null,
                    null,
                    7420
                )
            }
        }
    }
}
