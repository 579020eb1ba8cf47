/*
 * Observes the host's lifecycle for an AdmobInterstitialAds and, on resume, either shows its
 * loaded ad or gives up. It reads the activity, ad config, callbacks and load state held on that
 * ads object, so those must be set before the observer is registered. Both failure paths
 * unregister the observer and call onAdFailed on the event listener.
 */
package pion.datlt.libads.admob.ads

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import pion.datlt.libads.utils.StateLoadAd

// Shows the pending interstitial once the host comes back to the foreground.
class AdmobInterstitialAdsLifecycleObserver(private val ads: AdmobInterstitialAds) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every event, not only ON_RESUME, is stored on the ads object before any filtering.
        ads.lastEvent = event
        if (event == Lifecycle.Event.ON_RESUME) {
            // Any other state, for example still LOADING, counts as a failure on resume instead of
            // being waited on.
            if (ads.loadState == StateLoadAd.SUCCESS) {
                val activity = ads.activity
                val adsChild = ads.adsChild
                // Copied to locals because another object's mutable properties cannot be
                // smart-cast to non-null.
                if (activity != null && adsChild != null) {
                    ads.showAd(
                        activity,
                        adsChild,
                        ads.callback,
                        ads.eventListener,
                        ads.lifecycle,
                        null,
                        null
                    )
                } else {
                    // Removing itself first stops a later resume from repeating this failure.
                    ads.lifecycle?.removeObserver(this)
                    ads.eventListener?.onAdFailed()
                    Log.d(
                        "TESTERADSEVENT",
                        "show failed interstitial 4: ads name ${ads.adsChild?.spaceName} id ${ads.adsChild?.adsId} error : activity or adsChild must not null"
                    )
                }
            } else {
                ads.lifecycle?.removeObserver(this)
                ads.eventListener?.onAdFailed()
                Log.d(
                    "TESTERADSEVENT",
                    "show failed interstitial 5: ads name ${ads.adsChild?.spaceName} id ${ads.adsChild?.adsId} error : ${ads.errorMessage}"
                )
            }
        }
    }
}
