/*
 * Shows a resume ad on each ON_START event of the observed lifecycle, checking the configured ad
 * units in list order. For a unit whose load state is SUCCESS, it goes ahead only when the shared
 * flags AdFlowHelper.l, n and m are all false and no dialog is showing. It then sets m, dismisses
 * the dialog, runs onDismiss and passes the unit to adManager.j with an AdLoadCallback built from
 * the observer's callbacks. A unit in any state other than SUCCESS or LOADING is passed to
 * adManager.g to start loading instead.
 */
package p6

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleEventObserver

import ads.AdLoadCallback
import app.config.DialogDismissHelper
import app.ui.fragment.UiCallbackAction
import app.ui.hotspot.ViewVisibilityTask

import pion.datlt.libads.utils.StateLoadAd

class ResumeAdsObserver(
    val adUnitIds: List<String>,
    val adManager: AdFlowHelper,
    val onDismiss: ViewVisibilityTask,
    val adCallback: Any?,
    val onAdLoaded: ViewVisibilityTask,
    val onAdFailed: ViewVisibilityTask,
    val adConfig: UiCallbackAction
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored, so the checks run again only when the owner
        // starts again.
        if (event == Lifecycle.Event.ON_START) {
            adUnitIds.forEach { adUnitId ->
                Log.d(
                    "CHECKRESUMEAPP",
                    "initResumeAds: ${adManager.a(adUnitId)} ${!AdFlowHelper.l} ${!AdFlowHelper.n} ${!AdFlowHelper.m}"
                )
                if (adManager.a(adUnitId) == StateLoadAd.SUCCESS) {
                    if (!AdFlowHelper.l && !AdFlowHelper.n && !AdFlowHelper.m) {
                        // Skip while another dialog is on screen
                        if (DialogDismissHelper.dialog?.isShowing == true) {
                            // This skips only the current unit; the loop continues with the next
                            // ad unit id.
                            return@forEach
                        }
                        // Setting m before the ad is requested makes later units in this same
                        // loop, and later ON_START events, fail the flag check while m stays true.
                        AdFlowHelper.m = true
                        DialogDismissHelper.dismissDialog()
                        onDismiss.invoke()
                        adManager.j(
                            activity = null,
                            adUnitId = adUnitId,
                            callback = AdLoadCallback(
                                onAdLoaded,
                                onAdFailed,
                                adCallback,
                                adManager,
                                adUnitId,
                                adConfig,
                                6
                            ),
                            adCallback = adCallback
                        )
                    }
                } else {
                    // A unit that is still loading is left alone, so no second load is started for
                    // it.
                    if (adManager.a(adUnitId) != StateLoadAd.LOADING) {
                        adManager.g(
                            adUnitId = adUnitId,
                            callback = com.google.firebase.crashlytics.internal.settings.a_2(8)
                        )
                    }
                }
            }
        }
    }
}
