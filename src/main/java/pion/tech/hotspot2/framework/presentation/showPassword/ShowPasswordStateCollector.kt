/*
 * Collects three flows for the show-password screen, with kind choosing which. Kind 0 receives the
 * scanned wifi list and submits it to wifiAdapter, putting native ad rows between items when ads
 * are allowed. Kind 1 handles ScreenState and other kinds handle UiState. Both act only while the
 * view model's itemsState is still empty. They queue the eventHolder dialog through
 * DialogDismissHelper and may start a new wifi scan.
 */
package pion.tech.hotspot2.framework.presentation.showPassword

import android.util.Log
import com.android.dx.AdsUtils
import app.config.DialogDismissHelper
import extensions.prepareContentShowWifi
import kotlinx.coroutines.flow.FlowCollector
import pion.tech.hotspot2.framework.MainActivity
import pion.tech.hotspot2.framework.presentation.common.ErrorState
import pion.tech.hotspot2.framework.presentation.common.FailState
import pion.tech.hotspot2.framework.presentation.common.FakeWifiIdle
import pion.tech.hotspot2.framework.presentation.common.FakeWifiLoading
import pion.tech.hotspot2.framework.presentation.common.FakeWifiSuccess
import pion.tech.hotspot2.framework.presentation.common.IdleState
import pion.tech.hotspot2.framework.presentation.common.LoadingState
import pion.tech.hotspot2.framework.presentation.common.ScreenState
import pion.tech.hotspot2.framework.presentation.common.SuccessState
import pion.tech.hotspot2.framework.presentation.common.UiState
import pion.tech.hotspot2.framework.presentation.model.AdsItem
import pion.tech.hotspot2.framework.presentation.model.WifiScanCustomModel

class ShowPasswordStateCollector(private val fragment: ShowPasswordFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked. A list of another element type fails later, when its
                // items are read.
                val it = value as List<WifiScanCustomModel>
                if (it.isNotEmpty()) {
                    // Content is prepared only for a non-empty list. An empty list is still
                    // submitted, which clears the adapter.
                    fragment.prepareContentShowWifi()
                }
                fragment.wifiAdapter.submitList(
                    if (AdsUtils.shouldShowAds(
                            fragment.requireContext(),
                            "wifipassword2"
                        ) && MainActivity.contentBetweenNativeWifiPassword != 0
                    ) {
                        var count = 0
                        var isLarge = false
                        val editedList = mutableListOf<WifiScanCustomModel>()
                        // The same two ad objects are reused for every insertion, so one instance
                        // can appear several times in the list.
                        val largeNative = WifiScanCustomModel(
                            adsItem = AdsItem("wifipassword2", "wifipassword2_native1")
                        )
                        val smallNative = WifiScanCustomModel(
                            adsItem = AdsItem("wifipassword2", "wifipassword2_native2")
                        )

                        // An ad goes after the third item and then after every
                        // contentBetweenNativeWifiPassword items, alternating the two slots.
                        for ((index, item) in it.withIndex()) {
                            editedList.add(item)
                            count++
                            val l = (index == 2)
                            // Example with a gap of 3 and 8 items: after index 2, a large ad is
                            // added and count resets. At index 5, count reaches 3, so a small ad
                            // is added. Indices 6 and 7 leave count at 2. The result is 10 rows.
                            // Lists shorter than 3 get no ad.
                            if (l || (count == MainActivity.contentBetweenNativeWifiPassword && index > 2)) {
                                // Ads alternate, and the first one is always the large slot.
                                if (isLarge == false) {
                                    editedList.add(largeNative)
                                    isLarge = !isLarge
                                } else {
                                    editedList.add(smallNative)
                                    isLarge = !isLarge
                                }
                                count = 0
                            }
                        }
                        Log.d("filterListAdsWifi", "editedList ${editedList}")
                        editedList
                    } else {
                        Log.d("filterListAdsWifi", "rawList ${it}")
                        it
                    }
                )

            }

            1 -> {
                val it = value as ScreenState
                // Once itemsState holds any item, states are ignored, so no dialog or rescan
                // happens.
                if ((fragment.viewModel as ShowPasswordViewModel).itemsState.value.isEmpty()) {
                    when (it) {
                        FailState -> {
                            // A null wifiManager skips the scan, but the dialog is still queued.
                            fragment.wifiManager?.startScan()
                            // The dialog is not shown here. It is queued as a dismiss callback.
                            DialogDismissHelper.addDismissCallback(ShowPasswordDialogAction(fragment, 0))
                        }

                        // Idle and success states leave the screen as it is.
                        IdleState -> Unit
                        LoadingState -> {
                            fragment.logger.logEvent("listwifi_dlg_searching_show")
                            DialogDismissHelper.addDismissCallback(ShowPasswordDialogAction(fragment, 1))
                        }

                        SuccessState -> Unit
                    }
                }
            }

            else -> {
                val it = value as UiState
                if ((fragment.viewModel as ShowPasswordViewModel).itemsState.value.isEmpty()) {
                    when (it) {
                        is ErrorState -> {
                            // Here the dialog is queued before the scan starts, the reverse of the
                            // FailState order.
                            DialogDismissHelper.addDismissCallback(ShowPasswordDialogAction(fragment, 2))
                            fragment.wifiManager?.startScan()
                        }

                        // Fake idle and loading states are no-ops.
                        FakeWifiIdle, FakeWifiLoading -> Unit
                        is FakeWifiSuccess -> {
                            DialogDismissHelper.addDismissCallback(ShowPasswordDialogAction(fragment, 3))
                            fragment.wifiManager?.startScan()
                        }
                    }
                }
            }
        }
    }
}
