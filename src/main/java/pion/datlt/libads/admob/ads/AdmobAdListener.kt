/*
 * Receives the Google Mobile Ads click, close, load-failure and load-success events for one ad
 * request and passes them to the holder that made the request. The holder's concrete type is
 * chosen by adType: it is cast to AdmobBannerAdaptiveAds, BannerCollapsibleAds, AdmobNativeAds or
 * AdmobNativeFullScreenAds. The listener then writes that holder's state fields and calls its
 * listeners. The per-request loadCallback and the holder's own stored listener are separate
 * targets, and the stored one is reached only when notifySecondary is true. The holder's runtime
 * type must match adType, or the cast throws ClassCastException.
 */
package pion.datlt.libads.admob.ads

import android.util.Log
import callback.AdLoadCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import pion.datlt.libads.model.AdsChild
import pion.datlt.libads.utils.StateLoadAd
import java.util.Date

/**
 * One instance serves one holder; any adType other than 0, 1 or 2, including negative values,
 * takes the native full screen branch.
 */
class AdmobAdListener(
    private val adHolder: AdController,
    private val adsChild: AdsChild,
    private val loadCallback: AdLoadCallback?,
    private val notifySecondary: Boolean,
    private val adType: Int // banner adaptive = 0, banner collapsible = 1, native = 2, otherwise native full screen
) : AdListener() {
    /**
     * Takes adsChild before adHolder and notifySecondary before loadCallback, and only reorders
     * these into the primary constructor, so both argument orders build the same listener.
     */
    constructor(
        adsChild: AdsChild,
        adHolder: AdController,
        notifySecondary: Boolean,
        loadCallback: AdLoadCallback?,
        adType: Int
    ) : this(adHolder, adsChild, loadCallback, notifySecondary, adType)

    /**
     * Each branch calls the base handler, casts the holder for its adType and hands the click to
     * that holder's listener; a null listener drops the click with no other effect.
     */
    override fun onAdClicked() {
        when (adType) {
            0 -> {
                super.onAdClicked()
                val ads = (adHolder as AdmobBannerAdaptiveAds)
                ads.showListener?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner adaptive :" + " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }

            1 -> {
                super.onAdClicked()
                val ads = (adHolder as BannerCollapsibleAds)
                ads.callback?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click banner collapsible :" + " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }

            2 -> {
                super.onAdClicked()
                val ads = (adHolder as AdmobNativeAds)
                ads.showListener?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click native :" + " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }

            else -> {
                super.onAdClicked()
                val ads = (adHolder as AdmobNativeFullScreenAds)
                ads.showListener?.onAdClick()
                Log.d(
                    "TESTERADSEVENT",
                    "click native full screen  :" + " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
            }
        }
    }

    /**
     * A close is routed the same way as a click, but with no state change and no log entry.
     */
    override fun onAdClosed() {
        when (adType) {
            0 -> {
                super.onAdClosed()
                val ads = (adHolder as AdmobBannerAdaptiveAds)
                ads.showListener?.onAdClose()
            }

            1 -> {
                super.onAdClosed()
                val ads = (adHolder as BannerCollapsibleAds)
                ads.callback?.onAdClose()
            }

            2 -> {
                super.onAdClosed()
                val ads = (adHolder as AdmobNativeAds)
                ads.showListener?.onAdClose()
            }

            else -> {
                super.onAdClosed()
                val ads = (adHolder as AdmobNativeFullScreenAds)
                ads.showListener?.onAdClose()
            }
        }
    }

    /**
     * In each branch the holder is marked LOAD_FAILED and its show listener gets a show failure
     * before the request callback hears of the load failure.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (adType) {
            0 -> {
                super.onAdFailedToLoad(adError)
                // logs the error message kept from the previous attempt
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner adaptive :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                        " error : ${(adHolder as AdmobBannerAdaptiveAds).errorMessage}"
                )
                // The new message is stored only after the log line, so the next failure logs this
                // one; the stored listener then reads the stored copy, which at that point equals
                // adError.message.
                val adsActive = (adHolder as AdmobBannerAdaptiveAds)
                adsActive.errorMessage = adError.message
                // State is written before any callback runs, so a listener that reads the holder
                // from inside its callback already sees LOAD_FAILED.
                adsActive.loadState = StateLoadAd.LOAD_FAILED
                adsActive.showListener?.onAdShowFailed()
                loadCallback?.onFailure(adError.message)
                if (notifySecondary) {
                    adsActive.loadListener?.onFailure(adsActive.errorMessage)
                }
            }

            1 -> {
                super.onAdFailedToLoad(adError)
                // logs the error message kept from the previous attempt
                Log.d(
                    "TESTERADSEVENT",
                    "load failed banner collapsible :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                        " error : ${(adHolder as BannerCollapsibleAds).adUnitId}"
                )
                val adsActive = (adHolder as BannerCollapsibleAds)
                adsActive.adUnitId = adError.message
                // Same ordering as the adaptive branch: state first, then the show callback, then
                // the request callback, then the stored listener.
                adsActive.state = StateLoadAd.LOAD_FAILED
                adsActive.callback?.onAdShowFailed()
                loadCallback?.onFailure(adsActive.adUnitId)
                if (notifySecondary) {
                    adsActive.listener?.onFailure(adsActive.adUnitId)
                }
            }

            2 -> {
                // Native branches log the current adError.message rather than a value kept on the
                // holder.
                Log.d(
                    "TESTERADSEVENT",
                    "load failed native :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                        " error : ${adError.message}"
                )
                val adsActive = (adHolder as AdmobNativeAds)
                adsActive.loadState = StateLoadAd.LOAD_FAILED
                adsActive.showListener?.onAdShowFailed()
                loadCallback?.onFailure(adError.message)
                if (notifySecondary) {
                    adsActive.loadCallback?.onFailure(adError.message)
                }
            }

            else -> {
                Log.d(
                    "TESTERADSEVENT",
                    "load failed native full screen  :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}" +
                        " error : ${adError.message}"
                )
                // Same steps as the native branch, applied to the full screen holder.
                val adsActive = (adHolder as AdmobNativeFullScreenAds)
                adsActive.loadState = StateLoadAd.LOAD_FAILED
                adsActive.showListener?.onAdShowFailed()
                loadCallback?.onFailure(adError.message)
                if (notifySecondary) {
                    adsActive.loadCallback?.onFailure(adError.message)
                }
            }
        }
    }

    /**
     * Every branch stamps the holder with the current wall-clock time in epoch milliseconds from
     * Date().time before anything is notified.
     */
    override fun onAdLoaded() {
        when (adType) {
            0 -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner adaptive :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                val adsActive = (adHolder as AdmobBannerAdaptiveAds)
                adsActive.loadTime = Date().time
                // When adView is null, the source fields and adUnitId are left untouched, and the
                // lateinit ones may stay uninitialized; reading them would then throw
                // UninitializedPropertyAccessException.
                adsActive.adView?.let { adView ->
                    adView.responseInfo?.adapterResponses?.forEach {
                        // Every adapter response is visited, and each non-empty value overwrites
                        // the previous one, so the last non-empty value wins; for example, ids
                        // "a", "" and "b" leave adSourceId as "b".
                        if (it.adSourceId.isNotEmpty()) {
                            adsActive.adSourceId = it.adSourceId
                        }
                        if (it.adSourceName.isNotEmpty()) {
                            adsActive.adSourceName = it.adSourceName
                        }
                    }
                    adsActive.adUnitId = adView.adUnitId
                }
                // SUCCESS is set only after the view details are copied, so the callbacks that
                // follow find a filled-in holder.
                adsActive.loadState = StateLoadAd.SUCCESS
                loadCallback?.onSuccess()
                if (notifySecondary) {
                    adsActive.loadListener?.onSuccess()
                }
            }

            1 -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success banner collapsible :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                // Mirrors the adaptive branch, but writes into the holder's spaceName, adsId,
                // errorText and state fields and reports through listener.
                val adsActive = (adHolder as BannerCollapsibleAds)
                adsActive.loadTime = Date().time
                adsActive.adView?.let { adView ->
                    adView.responseInfo?.adapterResponses?.forEach {
                        if (it.adSourceId.isNotEmpty()) {
                            adsActive.spaceName = it.adSourceId
                        }
                        if (it.adSourceName.isNotEmpty()) {
                            adsActive.adsId = it.adSourceName
                        }
                    }
                    adsActive.errorText = adView.adUnitId
                }
                adsActive.state = StateLoadAd.SUCCESS
                loadCallback?.onSuccess()
                if (notifySecondary) {
                    adsActive.listener?.onSuccess()
                }
            }

            2 -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success native :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                // For native holders, only loadTime is stamped here, and the holder's stored
                // loadCallback hears of success only when notifySecondary is true.
                val adsActive = (adHolder as AdmobNativeAds)
                adsActive.loadTime = Date().time
                if (notifySecondary) {
                    adsActive.loadCallback?.onSuccess()
                }
            }

            else -> {
                super.onAdLoaded()
                Log.d(
                    "TESTERADSEVENT",
                    "load success native full screen :" +
                        " ads name ${adsChild.spaceName} id ${adsChild.adsId}"
                )
                val adsActive = (adHolder as AdmobNativeFullScreenAds)
                adsActive.loadTime = Date().time
                if (notifySecondary) {
                    adsActive.loadCallback?.onSuccess()
                }
            }
        }
    }
}
