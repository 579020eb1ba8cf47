/*
 * Tries to show a rewarded interstitial ad when the observed lifecycle resumes, reading and
 * writing shared state on the AdmobRewardInterstitialAds object. lastEvent is set on every event,
 * and show is called only if loadState is SUCCESS with activity and adsChild present. In every
 * other resume case the observer unregisters itself first, then calls onAdFailedToShow and logs
 * the reason.
 */
package pion.datlt.libads.admob.ads

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import pion.datlt.libads.utils.StateLoadAd

class AdmobRewardInterstitialAdsLifecycleObserver(
    private val ads: AdmobRewardInterstitialAds,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ads.lastEvent = event

        if (event == Lifecycle.Event.ON_RESUME) {
            if (ads.loadState == StateLoadAd.SUCCESS) {
                // Local copies give a stable, smart-castable snapshot of the two nullable
                // properties.
                val activity = ads.activity
                val adsChild = ads.adsChild
                if (activity != null && adsChild != null) {
                    ads.show(
                        activity = activity,
                        adsChild = adsChild,
                        callback = ads.showCallback,
                        listener = ads.listener,
                        lifecycle =  ads.lifecycle,
                        null,
                        null
                    )
                } else {
                    ads.lifecycle?.removeObserver(this)
                    ads.listener?.onAdFailedToShow()
                    Log.d(
                        "TESTERADSEVENT",
                        "show failed reward interstitial : ads name ${ads.adsChild?.spaceName} id ${ads.adsChild?.adsId} error : activity or adsChild must not null"
                    )
                }
            } else {
                // Removing the observer before reporting means a later resume cannot report the
                // same failure again.
                ads.lifecycle?.removeObserver(this)
                ads.listener?.onAdFailedToShow()
                Log.d(
                    "TESTERADSEVENT",
                    "show failed reward interstitial : ads name ${ads.adsChild?.spaceName} id ${ads.adsChild?.adsId} error : ${ads.errorMessage}"
                )
            }
        }
    }
}
