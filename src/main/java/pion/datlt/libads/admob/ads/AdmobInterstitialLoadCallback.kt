/*
 * Handles the result of one interstitial load and writes it into the owning AdmobInterstitialAds.
 * On failure it records the error text and LOAD_FAILED; on success it records the ad, loadTime and
 * SUCCESS. In both cases it notifies the per-request listener first, then cancels the owner's
 * pending timeoutRunnable. Only when alsoNotifyOther is true does it also forward the result to
 * otherListener.
 */
package pion.datlt.libads.admob.ads

import android.util.Log
import androidx.fragment.app.t_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import listener.AdLoadCallback
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd

class AdmobInterstitialLoadCallback(
    private val child: AdsChild,
    private val owner: AdmobInterstitialAds,
    private val listener: AdLoadCallback?,
    private val alsoNotifyOther: Boolean,
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadError: LoadAdError) {
        super.onAdFailedToLoad(loadError)
        Log.d(
            "TESTERADSEVENT",
            "load failed interstitial : ads name ${child.spaceName} id ${child.adsId} error : ${loadError.message}"
        )

        owner.errorText = loadError.message
        owner.state = StateLoadAd.LOAD_FAILED
        listener?.onLoadFailed(loadError.message)
        // Removing the timeout stops it from firing for a load that has already ended.
        owner.handler.removeCallbacks(owner.timeoutRunnable)
        if (alsoNotifyOther) {
            owner.otherListener?.onLoadFailed(loadError.message)
        }
    }

    override fun onAdLoaded(interAds: InterstitialAd) {
        super.onAdLoaded(interAds)
        Log.d("TESTERADSEVENT", "load success interstitial : ads name ${child.spaceName} id ${child.adsId}")
        owner.ad = interAds
        owner.loadTime = t_2.c()
        owner.state = StateLoadAd.SUCCESS
        // Listeners run before adSourceId, adSourceName and adUnitId are filled in below, so at
        // that point they still see the earlier values.
        listener?.onLoaded()
        owner.handler.removeCallbacks(owner.timeoutRunnable)
        if (alsoNotifyOther) {
            owner.otherListener?.onLoaded()
        }
        // Each response with a non-empty id or name overwrites the previous one. With two named
        // responses A then B, the owner keeps B's values.
        owner.ad?.let { ad ->
            ad.responseInfo.adapterResponses.forEach { response ->
                if (response.adSourceId.isNotEmpty()) {
                    owner.adSourceId = response.adSourceId
                }
                if (response.adSourceName.isNotEmpty()) {
                    owner.adSourceName = response.adSourceName
                }
            }

            owner.adUnitId = ad.adUnitId
        }
    }
}
