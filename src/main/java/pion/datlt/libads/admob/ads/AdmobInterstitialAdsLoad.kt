/*
 * Starts an AdMob interstitial load for an AdmobInterstitialAds, storing the activity and ad
 * config on it and marking it LOADING before the request goes out. The result arrives
 * asynchronously in AdmobInterstitialLoadCallback, which is given the ads object, the caller's
 * callback and the preload flag.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.AdLoadCallback
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

internal suspend fun AdmobInterstitialAds.loadInterstitial(
    activity: Activity,
    adsChild: AdsChild,
    isPreload: Boolean,
    timeout: Long,
    loadCallback: AdLoadCallback?
) {
    this.activity = activity
    this.adsChild = adsChild

    this.loadState = StateLoadAd.LOADING
    val adId = adsChild.adsId
    isLoaded = false

    // Only a load meant for immediate display is bounded by the timeout.
    if (!isPreload) {
        // An earlier pending timeout is cancelled first so only the newest load is timed.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeout)
    }

    val callback = AdmobInterstitialLoadCallback(
        adsChild,
        this,
        loadCallback,
        isPreload
    )

    val adRequest = AdRequest.Builder().build()
    // The SDK expects load on the main thread, so the call is moved there whatever dispatcher the
    // caller uses.
    withContext(Dispatchers.Main) {
        InterstitialAd.load(activity, adId, adRequest, callback)
    }
}
