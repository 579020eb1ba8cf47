/*
 * Suspending extension that resets the reward controller for a new load, then requests a
 * RewardedAd on the main thread. Results go to an AdmobRewardCallback, which gets the per-load
 * callback and the preload flag.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import callback.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

/**
 * Loads a [RewardedAd]; the request itself is started on [Dispatchers.Main].
 */
internal suspend fun AdmobRewardVideoAds.startLoad(
    activity: Activity,
    adsChild: AdsChild,
    isPreload: Boolean,
    timeout: Long,
    loadCallback: AdLoadCallback?
) {
    // The activity and adsChild are kept on the owner so the lifecycle observer can show the ad on
    // resume.
    this.activity = activity
    this.adsChild = adsChild
    this.isShowed = false
    this.state = StateLoadAd.LOADING
    val id = adsChild.adsId
    // Preloads run without a timeout. A show-time load removes any pending timer before posting,
    // so with a timeout of 5000 timerLoadingTimeout runs 5 s after this call unless removed first.
    if (!isPreload) {
        // Restart the loading timeout
        handler.removeCallbacks(timerLoadingTimeout)
        handler.postDelayed(timerLoadingTimeout, timeout)
    }
    val rewardAdCallback = AdmobRewardCallback(adsChild, this, loadCallback, isPreload)
    val request = AdRequest.Builder().build()
    // Whatever dispatcher the caller is on, the SDK load call is made on the main thread.
    withContext(Dispatchers.Main) {
        RewardedAd.load(activity, id, request, rewardAdCallback)
    }
}
