/*
 * Turns AdMob banner events into state changes and callbacks on the owning controller. Position 0
 * casts the owner to AdmobBanner300x250Ads and any other position to AdmobBannerLargeAds; the two
 * branches then do the same steps on that type's fields. On load it records the time, adapter
 * source ids and names and the ad unit id, sets SUCCESS, and notifies the per-load callback and,
 * for load-only requests, the owner's own callback. On failure it sets LOAD_FAILED and notifies
 * the show listener before the load callbacks, and clicks and closes go to the show listener.
 */
package pion.datlt.libads.admob.ads

import android.app.Activity
import android.util.Log
import callback.AdLoadCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import java.util.Date

/**
 * AdMob banner listener shared by the 300x250 banner (position 0) and the large banner (any other position).
 */
class AdmobBannerAdListener(
    private val activity: Activity? = null,
    private val adsChild: AdsChild,
    private val owner: AdController,
    private val loadCallback: AdLoadCallback? = null,
    private val isLoadOnly: Boolean,
    private val position: Int
) : AdListener() {

    override fun onAdLoaded() {
        when (position) {
            0 -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                // The cast throws ClassCastException if position 0 is passed with an owner of
                // another type, so position and owner must match.
                val self = owner as AdmobBanner300x250Ads
                // Milliseconds since the epoch, taken when the load finished.
                self.loadedAt = Date().time
                self.adView?.let { adView ->
                    adView.responseInfo?.adapterResponses?.forEach {
                        if (it.adSourceId.isNotEmpty()) {
                            self.adSourceId = it.adSourceId.toString()
                        }
                        if (it.adSourceName.isNotEmpty()) {
                            self.adSourceName = it.adSourceName.toString()
                        }
                    }
                    self.adUnitId = adView.adUnitId
                }
                // Set before any callback runs, so code reached from onLoadSuccess, such as show's
                // call to showInView, sees SUCCESS.
                self.state = StateLoadAd.SUCCESS
                // For a show this is the callback that attaches the banner; a preload passes null
                // here.
                loadCallback?.onLoadSuccess()
                // Preloads report through the owner's loadCallback, which may be the wrapper that
                // show installs while a load is in flight.
                if (isLoadOnly) {
                    self.loadCallback?.onLoadSuccess()
                }
            }
            else -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                // The large banner keeps its load callback in listener and its show listener in
                // callback, as the calls below use them.
                val self = owner as AdmobBannerLargeAds
                self.loadedAt = Date().time
                self.adView?.let { adView ->
                    adView.responseInfo?.adapterResponses?.forEach {
                        if (it.adSourceId.isNotEmpty()) {
                            self.adSourceId = it.adSourceId.toString()
                        }
                        if (it.adSourceName.isNotEmpty()) {
                            self.adSourceName = it.adSourceName.toString()
                        }
                    }
                    self.adUnitId = adView.adUnitId
                }
                self.state = StateLoadAd.SUCCESS
                loadCallback?.onLoadSuccess()
                if (isLoadOnly) {
                    self.listener?.onLoadSuccess()
                }
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (position) {
            0 -> {
                super.onAdFailedToLoad(adError)
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : $adError"
                )
                val self = owner as AdmobBanner300x250Ads
                self.state = StateLoadAd.LOAD_FAILED
                // The show listener hears about the failure even when show chained onto a load
                // already running, since that path adds no per-load callback.
                self.showCallback?.onAdFailed()
                loadCallback?.onLoadFailed(adError.message)
                if (isLoadOnly) {
                    self.loadCallback?.onLoadFailed(adError.message)
                }
            }
            else -> {
                super.onAdFailedToLoad(adError)
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId} error : $adError"
                )
                val self = owner as AdmobBannerLargeAds
                self.state = StateLoadAd.LOAD_FAILED
                self.callback?.onAdFailed()
                loadCallback?.onLoadFailed(adError.message)
                if (isLoadOnly) {
                    self.listener?.onLoadFailed(adError.message)
                }
            }
        }
    }

    /**
     * Both branches only call super; opening changes no state and fires no callback.
     */
    override fun onAdOpened() {
        when (position) {
            0 -> {
                super.onAdOpened()
            }
            else -> {
                super.onAdOpened()
            }
        }
    }

    /**
     * Close goes to the show listener set by the latest show.
     */
    override fun onAdClosed() {
        when (position) {
            0 -> {
                super.onAdClosed()
                (owner as AdmobBanner300x250Ads).showCallback?.onAdClose()
            }
            else -> {
                super.onAdClosed()
                (owner as AdmobBannerLargeAds).callback?.onAdClose()
            }
        }
    }

    override fun onAdClicked() {
        when (position) {
            0 -> {
                super.onAdClicked()
                (owner as AdmobBanner300x250Ads).showCallback?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner 300x250 : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }
            else -> {
                super.onAdClicked()
                (owner as AdmobBannerLargeAds).callback?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner large : ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }
        }
    }
}
