/*
 * Begins a rewarded interstitial load by saving activity and adsChild on the ads object and
 * resetting isAdShown. loadState is set to LOADING before the request goes out, so the state stays
 * LOADING while the request is in flight.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import r6.AdLoadCallback

suspend fun AdmobRewardInterstitialAds.load(
    activity: Activity,
    adsChild: AdsChild,
    isPreload: Boolean,
    timeOutInMillis: Long,
    loadCallback: AdLoadCallback?
) {
    this.activity = activity
    this.adsChild = adsChild
    isAdShown = false
    loadState =
        StateLoadAd.LOADING

    val adsId = adsChild.adsId
    // Preloads arm no timeout. Other loads cancel any pending timeoutRunnable and post it again,
    // for example to run 5000 ms later when timeOutInMillis is 5000.
    if (!isPreload) {
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, timeOutInMillis)
    }

    val rewardInterstitialAdCallback =
        AdmobRewardInterstitialLoadCallback(adsChild, this, loadCallback, isPreload)
    val adRequest = AdRequest.Builder().build()
    // The Mobile Ads SDK expects load on the main thread. withContext switches there and resumes
    // the caller once load returns, and the result comes through the callback.
    withContext(Dispatchers.Main) {
        RewardedInterstitialAd.load(
            activity, adsId,
            adRequest, rewardInterstitialAdCallback
        )
    }
}
