/*
 * Draws each WifiSameScannerState from the view model's flow onto the fragment's views. Every emit
 * first hides tvDes. The branch for the state then sets panel visibility, the ripple animation and
 * the description text. ScanRequested does no view work and only asks wifiScanner to rescan. The
 * adsShowing field, shared with the fragment, keeps the ad calls from running again while the same
 * state repeats.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pion.tech.hotspot2.R
import pion.tech.hotspot2.framework.presentation.common.FragmentExceptionHandler

class WifiSameScannerStateCollector(private val fragment: WifiSameScannerFragment): FlowCollector<WifiSameScannerState> {
    override suspend fun emit(value: WifiSameScannerState) {
        // Idle and Scanning show tvDes again with their own text, so in this collector
        // ScanRequested and ScanOtherSuccess leave it hidden.
        fragment.binding.tvDes.visibility = View.GONE
        when (value) {
            ScanIdle -> {
                fragment.apply {
                    this.binding.apply {
                        flScanning.visibility = View.GONE
                        flScanResult.visibility = View.GONE
                        flStartScan.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE, so llViewDevice keeps its layout space while
                        // hidden.
                        llViewDevice.visibility = View.INVISIBLE
                        // Because of this check, a repeated Idle, such as the replayed initial
                        // one, leaves an already stopped animation alone.
                        if (rippleBackground.isRippleAnimationRunning) {
                            rippleBackground.stopRippleAnimation()
                        }
                    }
                    this.binding.apply {
                        tvDes.visibility = View.VISIBLE
                        tvDes.text = getString(R.string.press_the_button_to_find_hotspots_wifi_nearby)
                        // The first Idle after another ad state sets DEFAULT and runs the ad calls
                        // once. Later Idle emits skip them until Scanning changes adsShowing.
                        if (adsShowing != WifiSameScannerFragment.AdsShowing.DEFAULT) {
                            adsShowing = WifiSameScannerFragment.AdsShowing.DEFAULT
                            com.facebook.appevents.g_2.A(fragment, "wifidectector", "wifidectector_native",
                                false, null, null, binding.adViewGroup, binding.shimmerMetric, null, null, null, 7420)

                            com.android.dx.AdsUtils.loadAds(fragment, "wifidectector2", "wifidectector2_native")
                        }
                    }
                }
            }

            ScanRequested -> {
                // With no wifiScanner, the request is dropped and the screen stays as it is.
                fragment.wifiScanner?.rescan()
            }

            is ScanOtherSuccess -> {
                // A new coroutine on Main lets emit return at once. A failure inside goes to
                // FragmentExceptionHandler with RetryObserverErrorHandler, not to the flow's
                // collector.
                fragment.lifecycleScope.launch(Dispatchers.Main + FragmentExceptionHandler(fragment, RetryObserverErrorHandler(fragment))) {
                    // The finished scan's result panel (count and ad), also on a replay after the
                    // view is recreated.
                    if (fragment.binding.rippleBackground.isRippleAnimationRunning) {
                        fragment.binding.rippleBackground.stopRippleAnimation()
                    }
                    // A fresh ScanResultViewUpdater is built for each success and invoked as a
                    // function.
                    ScanResultViewUpdater(fragment)()
                }
            }

            Scanning -> {
                fragment.apply {
                    binding.apply {
                        flScanning.visibility = View.VISIBLE
                        flScanResult.visibility = View.GONE
                        flStartScan.visibility = View.GONE
                        llViewDevice.visibility = View.INVISIBLE
                        // Starting only when not running keeps a repeated Scanning state from
                        // restarting the ripple.
                        if (!rippleBackground.isRippleAnimationRunning) {
                            rippleBackground.startRippleAnimation()
                        }
                    }

                    binding.apply {
                        tvDes.visibility = View.VISIBLE
                        tvDes.text = getString(R.string.please_wait)

                        // This is the same guard as in Idle, keyed to SCANNING. Switching between
                        // the two states reruns the ad calls each time, but repeating one state
                        // does not.
                        if (adsShowing != WifiSameScannerFragment.AdsShowing.SCANNING) {
                            adsShowing = WifiSameScannerFragment.AdsShowing.SCANNING
                            com.facebook.appevents.g_2.A(fragment, "wifidectector2", "wifidectector2_native",
                                false, null, null, binding.adViewGroup, binding.shimmerMetric, null, null, null, 7420)

                            com.android.dx.AdsUtils.loadAds(fragment, "wifidectector3", "wifidectector3_native")
                        }
                    }
                }
            }
        }
    }

}
